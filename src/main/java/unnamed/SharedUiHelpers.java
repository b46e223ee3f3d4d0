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
}
