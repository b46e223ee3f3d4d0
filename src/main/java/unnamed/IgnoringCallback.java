/*
 * Exception handler bound to a context key that swallows every exception: handleException returns
 * without acting for variant 0 and for every other variant, so nothing is rethrown or logged.
 */
package unnamed;

public final class IgnoringCallback extends AbstractContextElement implements ExceptionHandler {
    public final int variant;

    public IgnoringCallback(ContextKey contextKey, int variant) {
        super(contextKey);
        this.variant = variant;
    }

    private final void ignorePrimary(ContextMap context, Throwable th) {
    }

    private final void ignoreSecondary(ContextMap context, Throwable th) {
    }

    @Override
    public final void handleException(ContextMap context, Throwable th) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
