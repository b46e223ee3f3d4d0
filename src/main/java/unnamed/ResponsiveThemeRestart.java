/*
 * Keeps one ApplyResponsiveTheme call's arguments so the Compose runtime can run that call again
 * when its scope is invalidated. The runtime passes the Composer and an Int, and invoke replays
 * the call with the stored theme, motion flag and content.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
// Restarts ResponsiveTheme.ApplyResponsiveTheme with the arguments of the skipped composition.
public final class ResponsiveThemeRestart implements Function2 {
    public final AppTheme themeMode;
    public final boolean reducedMotion;
    public final ComposableLambda content;
    public final int changedFlags;

    public ResponsiveThemeRestart(AppTheme themeMode, boolean reducedMotion, ComposableLambda content, int changedFlags) {
        this.themeMode = themeMode;
        this.reducedMotion = reducedMotion;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit, which Compose reads as a forced recomposition, keeps the theme
        // from skipping even though its arguments are unchanged.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ResponsiveTheme.ApplyResponsiveTheme(this.themeMode, this.reducedMotion, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
