/*
 * Lets a producer complete a PendingFuture with a value or an exception, then drops its references
 * to the future, fallback and tag. A null result is stored as Node2.NULL_VALUE and written by
 * compare-and-set from null, so the first completion wins and waiters are signalled only then. If
 * the completer is collected while its future is still pending, finalize fails that future with a
 * CompleterException that names the tag. If neither set method has run, finalize also completes
 * the fallback with null.
 */
package unnamed;

public final class FutureCompleter {
    public PendingFuture pendingFuture;
    public FallbackFuture fallbackFuture;
    public boolean completed;
    public Object tag;

    public final void set(Object result) {
        // Set before the null check, so finalize skips the fallback even when no future is
        // attached.
        this.completed = true;
        final PendingFuture future = this.pendingFuture;
        if (null == future) return;
        final FutureState futureState = future.state;

        final Object resultValue = result == null ? Node2.NULL_VALUE : result;
        // If the state is no longer null, this completion loses and the references are kept.
        if (Node2.UPDATER.compareAndSet(futureState, null, resultValue)) {
            Node2.signalWaiters(futureState);
            this.tag = null;
            this.pendingFuture = null;
            this.fallbackFuture = null;
        }
    }

    public final void setException(Throwable throwable) {
        this.completed = true;
        final PendingFuture future = this.pendingFuture;
        if (null == future) return;
        final FutureState futureState = future.state;
        if (futureState.completeExceptionally(throwable)) {
            this.tag = null;
            this.pendingFuture = null;
            this.fallbackFuture = null;
        }
    }

    @Override
    public final void finalize() {
        PendingFuture safeFuture = this.pendingFuture;
        if (safeFuture != null && !safeFuture.state.isDone()) {
            safeFuture.fail(new CompleterException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 2));
        }
        if (!this.completed) {
            FallbackFuture fallbackFuture = this.fallbackFuture;
            if (null != fallbackFuture) {
                fallbackFuture.complete(null);
            }
        }
    }
}
