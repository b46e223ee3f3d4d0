/*
 * Keeps the arguments of one InfoDialog call so that Compose can run InfoDialog again with the
 * same values when the dialog's recompose scope is invalidated; invoke takes the new composer and
 * does not read its second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ContentDialogs.InfoDialog with the arguments of its last run when its scope is invalidated. */
public final class InfoDialogRestart implements Function2 {
    private final String title;
    private final Function0 onClose;
    private final Modifier modifier;
    private final String subtitle;
    private final String closeLabel;
    private final Function2 content;
    /**
     * The change flags of the call being restarted; they are passed on again at each rerun.
     */
    private final int changed;

    public InfoDialogRestart(String title, Function0 onClose, Modifier modifier, String subtitle, String closeLabel, Function2 content, int changed) {
        this.title = title;
        this.onClose = onClose;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.closeLabel = closeLabel;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // Bit 0 of the flags marks the rerun as forced, so InfoDialog draws its body again rather
        // than skipping on the same arguments.
        ContentDialogs.InfoDialog(title, onClose, modifier, subtitle, closeLabel, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
