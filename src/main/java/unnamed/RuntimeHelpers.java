package unnamed;

/** kotlin.Result's failure check under the name UpdateStateSuspendLambda calls. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** kotlinx's withContext called with the caller's own continuation (a suspend body written out by hand). */
    public static Object withContext(kotlin.coroutines.CoroutineContext context, Object block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, (kotlin.jvm.functions.Function2) block, continuation);
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A snapshot state holding [value] (UiHelpers' remembered focus flags). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
