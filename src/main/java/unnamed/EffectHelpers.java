package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** The effect helpers UiHelpers' composable bodies call with their composer: a LaunchedEffect under [keys]. */
public final class EffectHelpers {
    private EffectHelpers() {
    }

    public static void launchedEffectKeys(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }
}
