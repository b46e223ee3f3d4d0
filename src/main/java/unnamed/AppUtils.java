package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The release's helper class AppUtils (only the members called): standard-library helpers under its names, and
 * the three Setup pages ImportScreenContent draws by the wizard's step (their composables are in SetupScreen.kt).
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Compares two values that may be null; null sorts first (the Kotlin library's compareValues). */
    public static int compareNullable(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Updater.set on the layout node being emitted (EpisodeListContent case 1's empty note). */
    public static void set(Composer composer, Function2 block, Object value) {
        NodeUpdaters.update(composer, block, value);
    }

    /** Updater.reconcile: [block] on the node being emitted, on every composition. */
    public static void update(Composer composer, Function1 block) {
        NodeUpdaters.reconcile(composer, block);
    }

    /** A running time for the detail header, as the player shows times ("1:30:00"). */
    public static String formatDuration(long ms) {
        return PlayerScreenStateKt.formatDuration(ms);
    }

    public static void renderAddAccountScreen(Function1 onSelect, Function0 onBack, Composer composer, int changed) {
        SetupScreenKt.renderAddAccountScreen(onSelect, onBack, composer, changed);
    }

    public static void renderConnectionForm(ImportState state, Function1 onUpdateForm, Function0 onTest, Function0 onSaveAndImport,
            Function0 onBack, Composer composer, int changed) {
        SetupScreenKt.renderConnectionForm(state, onUpdateForm, onTest, onSaveAndImport, onBack, composer, changed);
    }

    public static void renderImportProgress(Object status, boolean canWatch, Function0 onStartWatching, Function0 onCancel,
            Composer composer, int changed) {
        SetupScreenKt.renderImportProgress(status, canWatch, onStartWatching, onCancel, composer, changed);
    }

    /** Suspends for millis (kotlinx's delay), under the name StateStreamWriter calls. */
    public static Object awaitDelay(long millis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }

    /** [modifier] with [handler] for the keys its focused children leave (Modifier.onKeyEvent; ContentDialogs). */
    public static androidx.compose.ui.Modifier withTrailingHandler(androidx.compose.ui.Modifier modifier, Function1 handler) {
        return androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(modifier, handler);
    }

    /** [modifier] with [handler] for keys before its focused children see them (Modifier.onPreviewKeyEvent). */
    public static androidx.compose.ui.Modifier withLeadingHandler(androidx.compose.ui.Modifier modifier, Function1 handler) {
        return androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(modifier, handler);
    }
}
