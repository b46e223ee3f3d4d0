/*
 * Holds a Throwable and prints as FAILURE with the throwable's message in parentheses.
 */
package unnamed;

public final class FailedResult extends AnimationRunner {

    public final Throwable cause;

    public FailedResult(Throwable th) {
        super(0);
        this.cause = th;
    }

    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
