/*
 * A list node that packs two counters into one volatile int, pointers times 65536 plus cleaned
 * slots, and counts as removed when the int equals getSize() and a next node exists. The same
 * field is updated through an AtomicIntegerFieldUpdater and read or compared-and-set through an
 * Unsafe offset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class RefCountedNode extends AbstractNodeBase implements NotCompletedMarker {
    public static final AtomicIntegerFieldUpdater CLEANED_AND_POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");
    public static final long CLEANED_AND_POINTERS_OFFSET;
    // Pointer count lives in the bits from 16 up, the cleaned-slot count below.
    private volatile int cleanedAndPointers$volatile;
    public final long segmentId;

    static {
        try {
            CLEANED_AND_POINTERS_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract int getSize$kotlinx_coroutines_core();

    public abstract void processSlot$kotlinx_coroutines_core(int index, ExecutionContext context);

    public RefCountedNode(long segmentId, RefCountedNode prev, int pointers) {
        super(prev);
        this.segmentId = segmentId;
        // Two initial pointers start the field at 131072 with no slots cleaned.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        // Equality with the size needs zero pointers and every slot cleaned; a node with no
        // successor never counts as removed.
        return UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_AND_POINTERS_OFFSET) == getSize$kotlinx_coroutines_core() && getNext() != null;
    }

    public final boolean tryRemove$kotlinx_coroutines_core() {
        // Drops one pointer and reports whether that left the node removable.
        return CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -65536) == getSize$kotlinx_coroutines_core() && getNext() != null;
    }

    public final void onCancelledRequest() {
        // When this cancellation cleans the last slot and no pointers remain, the node unlinks
        // itself.
        if (CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this) == getSize$kotlinx_coroutines_core()) {
            remove();
        }
    }

    public final boolean tryIncPointers$kotlinx_coroutines_core() {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = CLEANED_AND_POINTERS_OFFSET;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // Refuses a pointer on a node already counted as removed; otherwise the CAS retries
            // until 65536 is added to an unchanged value.
            if (intVolatile == getSize$kotlinx_coroutines_core() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, intVolatile, intVolatile + 65536));
        return true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
