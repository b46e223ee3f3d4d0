package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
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
        if (!Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            LockSupport.unpark(this.thread);
        }
    }
}
