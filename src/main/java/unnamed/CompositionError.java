/*
 * Error type for composition failures, built from a message, a cause, or both.
 */
package unnamed;

public final class CompositionError extends Error {
    public CompositionError(String str) {
        super(str);
    }

    public CompositionError(String str, Throwable th) {
        super(str, th);
    }

    public CompositionError(Throwable th) {
        super(th);
    }
}
