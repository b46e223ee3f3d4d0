/*
 * Holds every argument of one ConfirmationDialog call so Compose can run that call again. invoke
 * takes the composer as its first argument and ignores the second. It then calls
 * ContentDialogs.ConfirmationDialog with the stored values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ContentDialogs.ConfirmationDialog with the arguments of its last run when its scope is invalidated. */
public final class DestructiveDialogRestart implements Function2 {
    private final String title;
    private final String message;
    private final String extraButtonLabel;
    private final Function0 onConfirm;
    private final Function0 onCancel;
    private final Modifier modifier;
    private final String confirmLabel;
    private final String cancelLabel;
    private final ButtonVariant confirmVariant;
    /**
     * The changed bitmask of the original call, reused on every restart.
     */
    private final int changed;

    public DestructiveDialogRestart(String title, String message, String extraButtonLabel, Function0 onConfirm, Function0 onCancel, Modifier modifier, String confirmLabel, String cancelLabel, ButtonVariant confirmVariant, int changed) {
        this.title = title;
        this.message = message;
        this.extraButtonLabel = extraButtonLabel;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.confirmVariant = confirmVariant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // Setting bit 0 of the stored flags and passing them through updateChangedFlags marks the
        // rerun as forced, so the dialog recomposes instead of skipping on unchanged arguments.
        ContentDialogs.ConfirmationDialog(title, message, extraButtonLabel, onConfirm, onCancel, modifier, confirmLabel, cancelLabel, confirmVariant, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
