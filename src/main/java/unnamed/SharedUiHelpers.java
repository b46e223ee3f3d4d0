package unnamed;

import kotlin.ExceptionsKt;

/** Helpers shared by the UI code, under the release's name (only the members called so far). */
public final class SharedUiHelpers {
    private SharedUiHelpers() {
    }

    /** Attaches suppressed to error, as the Kotlin library does (never to itself). */
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        ExceptionsKt.addSuppressed(error, suppressed);
    }

    /** StateFlow.collectAsState in the composition's own context (the settings pages' view-model states). */
    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.StateFlow flow, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, null, composer, changed & 14, 3);
    }
}
