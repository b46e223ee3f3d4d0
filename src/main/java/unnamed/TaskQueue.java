/*
 * A lock-free task queue built on a chain of StateNode objects. The current node sits in a
 * volatile field that is read and swapped through Unsafe. add, pollTask and close act on the
 * current node. When the node cannot serve the request, copyState makes a successor, a
 * compare-and-swap installs it, and the operation retries from the freshly read current node. size
 * reads the current node's packed state word without changing anything.
 */
package unnamed;

import sun.misc.Unsafe;

public class TaskQueue {
    private volatile Object _cur$volatile = new StateNode(8, false);
    public static final long curOffset;

    static {
        try {
            // The field offset is found once at class load so Unsafe can address the field. Any
            // failure is rethrown unchanged and stops the class from loading.
            curOffset = UnsafeHolder.UNSAFE.objectFieldOffset(TaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final boolean add(Runnable task) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = curOffset;
            StateNode stateNode = (StateNode) unsafe.getObjectVolatile(this, offset);
            // Result 0 means the task was stored, and 2 means the add is refused, returning false.
            // Result 1 means the node has to be replaced before retrying. Any other result simply
            // loops again.
            switch (stateNode.addTask(task)) {
                case 0:
                    return true;
                case 1:
                    StateNode next = stateNode.copyState();
                    while (true) {
                        Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                        // The loop ends either when this thread installs the successor or when
                        // another thread has already replaced the node. In both cases the outer
                        // loop re-reads the current node.
                        if (unsafe2.compareAndSwapObject(this, offset, stateNode, next) || unsafe2.getObjectVolatile(this, offset) != stateNode) {
                            break;
                        }
                    }
                    break;
                case 2:
                    return false;
            }
        }
    }

    public final void close() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = curOffset;
            StateNode stateNode = (StateNode) unsafe.getObjectVolatile(this, offset);
            // Returns once the current node reports closed. Otherwise it installs copyState's
            // successor and checks again.
            if (stateNode.isClosed()) {
                return;
            }
            StateNode next = stateNode.copyState();
            while (true) {
                Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                if (unsafe2.compareAndSwapObject(this, offset, stateNode, next) || unsafe2.getObjectVolatile(this, offset) != stateNode) {
                    break;
                }
            }
        }
    }

    public final int size() {
        StateNode stateNode = (StateNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
        stateNode.getClass();
        long state = UnsafeHolder.UNSAFE.getLongVolatile(stateNode, StateNode.stateOffset);
        // The state word packs two 30-bit counters, in bits 0–29 and bits 30–59. Size is their
        // difference modulo 2^30, so 5 and 12 give 7, and a wrapped pair 0x3ffffffe and 1 gives 3.
        return (((int) ((state & 0xfffffffc0000000L) >> 30)) - ((int) (state & 0x3fffffffL))) & 0x3fffffff;
    }

    public final Object pollTask() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = curOffset;
            StateNode stateNode = (StateNode) unsafe.getObjectVolatile(this, offset);
            Object task = stateNode.takeTask();
            // EMPTY means this node yielded nothing. A successor is installed and the poll is
            // repeated on the new current node.
            if (task != StateNode.EMPTY) {
                return task;
            }
            StateNode next = stateNode.copyState();
            while (true) {
                Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                if (unsafe2.compareAndSwapObject(this, offset, stateNode, next) || unsafe2.getObjectVolatile(this, offset) != stateNode) {
                    break;
                }
            }
        }
    }

    /**
     * The unchecked generic cast lets any Throwable escape without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e), which tells the compiler
     * the block ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
