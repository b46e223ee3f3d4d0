package unnamed;

/** kotlin.Result's failure check under the name BooleanPairSuspend calls. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    /** Rethrows the exception a failed Result holds; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
