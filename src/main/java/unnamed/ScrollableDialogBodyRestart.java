/*
 * Holds a dialog body's title, close action, modifier, subtitle, content and footer slots plus its
 * changed flags, and replays them as one call whenever the composer invokes it. All arguments are
 * fixed at construction; invoke only supplies the composer it is handed and ignores its second
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ContentDialogs.ScrollableDialogBody with the arguments of its last run when its scope is invalidated. */
public final class ScrollableDialogBodyRestart implements Function2 {
    private final String title;
    private final Function0 onClose;
    private final Modifier modifier;
    private final String subtitle;
    private final Function2 content;
    private final Function2 footer;
    private final int changed;

    public ScrollableDialogBodyRestart(String title, Function0 onClose, Modifier modifier, String subtitle, Function2 content, Function2 footer, int changed) {
        this.title = title;
        this.onClose = onClose;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.content = content;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // Setting the lowest bit of the changed flags makes the body run again even when its
        // arguments compare equal; updateChangedFlags adjusts the other bits first.
        ContentDialogs.ScrollableDialogBody(title, onClose, modifier, subtitle, content, footer, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
