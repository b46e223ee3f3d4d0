/*
 * Coroutine whose resume wakes the thread stored at construction with LockSupport.unpark, unless
 * resume runs on that same thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadResumer extends AbstractCoroutine {
    public final Thread thread;
    public final EventLoop loop;

    public ThreadResumer(CoroutineContext context, Thread thread, EventLoop eventLoop) {
        super(context, true);
        this.thread = thread;
        this.loop = eventLoop;
    }

    @Override
    public final void resume(Object state) {
        // When resume runs on the stored thread, nothing is unparked; the state argument is not
        // used.
        if (!UiHelpers.equalsNullable(Thread.currentThread(), this.thread)) {
            LockSupport.unpark(this.thread);
        }
    }
}
