package unnamed;

/** kotlin.Result's failure check under the name UpdateStateSuspendLambda calls. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A snapshot state holding [value] (UiHelpers' remembered focus flags). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
