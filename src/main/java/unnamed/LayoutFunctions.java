package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Layout helpers under the names EpisodeListContent case 1 calls (Detail's episode list). */
public final class LayoutFunctions {
    private LayoutFunctions() {
    }

    /** A moving progress bar while the episodes load. */
    public static void showProgress(Modifier modifier, int progress, boolean unused, Composer composer, int changed, int defaults) {
        Indicators.Progress(modifier, -1f, composer, 0, 2);
    }

    /** The modifier of a layout node being emitted, with its composed parts resolved (materializeModifier). */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
