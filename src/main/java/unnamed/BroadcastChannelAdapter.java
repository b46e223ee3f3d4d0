/*
 * Exposes a coroutine job that is also a channel: every send, receive, close and iterator call is
 * forwarded to the wrapped Buffer3, while the job's own lifecycle drives the buffer's end. Normal
 * completion closes the buffer with no cause. Cancellation closes it through closeOrCancel with
 * the cancel flag set before the coroutine itself is cancelled. A failure that could neither close
 * the buffer nor was handled is passed to the context's exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class BroadcastChannelAdapter extends AbstractJob implements ReceiveSource, Cancellable {
    public final Buffer3 delegate;

    public BroadcastChannelAdapter(CoroutineContext coroutineContext, Buffer3 buffer3) {
        super(coroutineContext, true);
        this.delegate = buffer3;
    }

    @Override
    public final Object send(Continuation2 continuation2, Object obj) {
        return this.delegate.send(continuation2, obj);
    }

    @Override
    public final boolean close(Throwable th) {
        return this.delegate.closeOrCancel(th, false);
    }

    @Override
    public final Object trySend(Object obj) {
        return this.delegate.trySend(obj);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Returning early for an already-cancelled job means the buffer is not closed a second
        // time.
        if (isCancelled()) {
            return;
        }
        // A null argument is replaced by a JobCancellationException carrying this job's message,
        // so cancelInternal always receives a non-null cause.
        cancelInternal(cancellationException == null ? new JobCancellationException(cancellationExceptionMessage(), null, this) : cancellationException);
    }

    @Override
    public final void onCancelled(Throwable th, boolean handled) {
        // The buffer is closed with the failure as its cause; only when that close did not succeed
        // and the failure was not handled is it reported to the context's exception handler.
        if (this.delegate.closeOrCancel(th, false) || handled) {
            return;
        }
        AppUtils2.handleException(this.context, th);
    }

    @Override
    public final BufferIterator iterator() {
        Buffer3 buffer3 = this.delegate;
        // getClass() serves only as a null check on the delegate before the iterator is built over
        // it.
        buffer3.getClass();
        return new BufferIterator(buffer3);
    }

    @Override
    public final ReceiveClause receiveClause() {
        return this.delegate.receiveClause();
    }

    @Override
    public final void onCompleted(Object obj) {
        Unit unit = (Unit) obj;
        // The cast to Unit checks the completion value's type; the buffer is then closed with a
        // null cause, which is a normal close rather than a failure.
        this.delegate.close(null);
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public final Object receive(Continuation2 continuation2) {
        return this.delegate.receive(continuation2);
    }

    // Installs the close handler, or runs it at once when the buffer was already closed.
    public final void invokeOnClose(ExceptionHandler exceptionHandler) {
        Buffer3 buffer3 = this.delegate;
        long offset;
        buffer3.getClass();
        offset = Buffer3.closeHandlerOffset;
        Unsafe unsafe;
        do {
            unsafe = UnsafeHolder.unsafe;
            // The first compare-and-swap succeeds only if no handler or marker is stored yet; the
            // loop retries while the field still reads null, so it ends either by installing the
            // handler or by seeing some other value.
            if (unsafe.compareAndSwapObject(buffer3, Buffer3.closeHandlerOffset, null, exceptionHandler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(buffer3, offset) == null);
        Object objectVolatile;
        // While the field holds the CLOSED marker, the handler tries to swap it for INVOKED; only
        // the caller that wins that swap runs the handler with the close cause, so it runs at most
        // once.
        while (true) {
            objectVolatile = UnsafeHolder.unsafe.getObjectVolatile(buffer3, offset);
            HandlerMarker handlerMarker = HandlerStates.CLOSED;
            if (objectVolatile != handlerMarker) {
                break;
            }
            HandlerMarker handlerMarker2 = HandlerStates.INVOKED;
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeHolder.unsafe;
                if (unsafe2.compareAndSwapObject(buffer3, Buffer3.closeHandlerOffset, handlerMarker, handlerMarker2)) {
                    exceptionHandler.invoke(buffer3.closeCause());
                    return;
                }
            } while (unsafe2.getObjectVolatile(buffer3, offset) == handlerMarker);
        }
        // INVOKED means an earlier handler was already run on close, which is reported as an
        // illegal state instead of running this one.
        if (objectVolatile == HandlerStates.INVOKED) {
            Logger2.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        // Any other stored value is a handler registered earlier but not yet run, which makes this
        // registration an illegal state.
        PlatformAdapter.throwIllegalState(objectVolatile, "Another handler is already registered: ");
    }

    @Override
    public final Object receiveCatching(FlowMergeLambda flowMergeLambda) {
        Buffer3 buffer3 = this.delegate;
        buffer3.getClass();
        return Buffer3.receiveCatching(buffer3, flowMergeLambda);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The buffer is closed with the cancel flag true, unlike close and onCancelled, which pass
        // false; only after that is the coroutine cancelled.
        this.delegate.closeOrCancel(cancellationException, true);
        cancelCoroutine(cancellationException);
    }
}
