/*
 * IllegalArgumentException subtype for validation failures, with constructors taking a message, a
 * message with a cause, or a cause alone.
 */
package unnamed;

/**
 * Any handler for IllegalArgumentException also catches this exception.
 */
public final class ValidationException extends IllegalArgumentException {
    private static final ValidationExceptionCompanion Companion = new ValidationExceptionCompanion();

    public ValidationException(String str) {
        super(str);
    }

    public ValidationException(String str, Throwable th) {
        super(str, th);
    }

    public ValidationException(Throwable th) {
        super(th);
    }
}
