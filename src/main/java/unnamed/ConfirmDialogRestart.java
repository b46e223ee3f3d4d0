/*
 * Holds every argument of one ContentDialogs.ConfirmDialog call. When Compose invokes it with a
 * composer, it calls ConfirmDialog again with exactly those values and ignores the second invoke
 * argument. Nothing is recomputed, because the fields are final and set once.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ContentDialogs.ConfirmDialog with the arguments of its last run when its scope is invalidated. */
public final class ConfirmDialogRestart implements Function2 {
    private final String title;
    private final String message;
    private final Function0 onConfirm;
    private final Function0 onCancel;
    private final Modifier modifier;
    private final String subtitle;
    private final String extraButtonLabel;
    private final ButtonVariant extraButtonVariant;
    private final Function2 extraButtonContent;
    /**
     * The change flags of the original call, stored before the adjustment made in invoke.
     */
    private final int changed;
    /**
     * Passed back unchanged, so parameters that took their defaults on the first call take them
     * again.
     */
    private final int defaultMask;

    public ConfirmDialogRestart(String title, String message, Function0 onConfirm, Function0 onCancel, Modifier modifier, String subtitle, String extraButtonLabel, ButtonVariant extraButtonVariant, Function2 extraButtonContent, int changed, int defaultMask) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.extraButtonLabel = extraButtonLabel;
        this.extraButtonVariant = extraButtonVariant;
        this.extraButtonContent = extraButtonContent;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // OR-ing 1 sets bit 0 before updateChangedFlags, which forces the rerun; for example, a
        // changed value of 0 becomes 1.
        ContentDialogs.ConfirmDialog(title, message, onConfirm, onCancel, modifier, subtitle, extraButtonLabel, extraButtonVariant, extraButtonContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
