package unnamed;

import kotlin.Result;

/**
 * Reads the failure out of a boxed kotlin.Result value (Result.exceptionOrNull): the exception of a
 * Result.Failure, null for any success value.
 */
public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }

    /** The same as exceptionOrNull. */
    public static Throwable throwableOf(Object result) {
        return exceptionOrNull(result);
    }
}
