/*
 * Keeps the arguments of one settings-page call so Compose can run it again. Invoke passes the
 * stored onBack and the adjusted flags back into the same ArrangementKind method, and ignores its
 * Integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts one of ArrangementKind's settings pages with its arguments: 1 the update page, 0 the companion page. */
public final class PreviewRecompose implements Function2<Composer, Integer, Unit> {
    public final ArrangementKind owner;
    public final Function0 onBack;
    public final int changed;
    public final int page;

    public PreviewRecompose(ArrangementKind owner, Function0 onBack, int changed, int page) {
        this.owner = owner;
        this.onBack = onBack;
        this.changed = changed;
        this.page = page;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The lowest bit is set before conversion, so a stored changed of 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Any page value other than 1, not only 0, opens the companion page.
        if (page == 1) {
            owner.UpdateSettingsScreen(onBack, composer, flags);
        } else {
            owner.CompanionSettingsScreen(onBack, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
