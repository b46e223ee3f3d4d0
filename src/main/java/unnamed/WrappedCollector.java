/*
 * Combines a coroutine scope with a send target. Its coroutine context comes from delegate, while
 * send, trySend and close all forward to the Buffer3 handler and return its results.
 */
package unnamed;

public final class WrappedCollector implements CoroutineScope, Cancellable {
    public final CoroutineScope delegate;
    public final Buffer3 handler;

    public WrappedCollector(CoroutineScope coroutineScope, Buffer3 buffer3) {
        this.delegate = coroutineScope;
        this.handler = buffer3;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    /**
     * The continuation is passed first and the element second, matching the handler's send.
     */
    @Override
    public final Object send(Continuation2 continuation, Object obj) {
        return this.handler.send(continuation, obj);
    }

    @Override
    public final boolean close(Throwable cause) {
        return this.handler.closeOrCancel(null, false);
    }

    @Override
    public final Object trySend(Object obj) {
        return this.handler.trySend(obj);
    }
}
