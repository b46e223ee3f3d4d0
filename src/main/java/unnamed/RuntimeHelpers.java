package unnamed;

/** kotlin.Result's failure check under the name UpdateStateSuspendLambda calls. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
