package unnamed;

public final class ErrorContext implements CoroutineContext {

    public final CoroutineContext delegate;

    public final Throwable exception;

    public ErrorContext(CoroutineContext delegate, Throwable exception) {
        super();
        this.delegate = delegate;
        this.exception = exception;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }

    @Override
    public final Element get(ContextKey key) {
        return delegate.get(key);
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial) {
        return delegate.fold(operation, initial);
    }
}
