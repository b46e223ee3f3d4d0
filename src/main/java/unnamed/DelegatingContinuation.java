/*
 * Used where a coroutine must run under a context other than its delegate's. For coroutine stack
 * walking it reports the delegate as caller frame only when the delegate is a CoroutineStackFrame,
 * otherwise null, and returns null as its own stack trace element.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Continuation that forwards results to a delegate while reporting its own context.
 */
public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {

    public final Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override public final CoroutineStackFrame getCallerFrame() {
        return this.delegate instanceof CoroutineStackFrame
                ? (CoroutineStackFrame) this.delegate
                : null;
    }

    @Override public final CoroutineContext getContext() {
        return this.context;
    }

    @Override public final void resumeWith(Object arg) {
        this.delegate.resumeWith(arg);
    }

    @Override public final StackTraceElement getStackTraceElement() {
        return null;
    }

}
