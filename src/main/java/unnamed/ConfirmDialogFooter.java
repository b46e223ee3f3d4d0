/*
 * A Compose lambda that takes the composer and change flags, then either draws the dialog's two
 * buttons through DialogPartsKt.DialogButtons with the captured labels, callbacks and variant, or
 * skips its group. All fields are final and set once in the constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ContentDialogs.ConfirmDialog's footer (kind 0): the cancel button, then the confirm button in its variant. */
public final class ConfirmDialogFooter implements Function2 {
    public final String cancelLabel;
    public final Function0 onCancel;
    public final String confirmLabel;
    public final Function0 onConfirm;
    public final ButtonVariant variant;
    public final int kind;

    public ConfirmDialogFooter(String cancelLabel, Function0 onCancel, String confirmLabel, Function0 onConfirm, ButtonVariant variant, int kind) {
        this.cancelLabel = cancelLabel;
        this.onCancel = onCancel;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.variant = variant;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // The body runs unless bits 0–1 of the flags equal 2 and the composer allows skipping; for
        // example, flags of 2 give (2 & 3) == 2, so the group can be skipped. Bit 0 goes to the
        // composer as the second argument.
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            DialogPartsKt.DialogButtons(cancelLabel, onCancel, confirmLabel, onConfirm, variant, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
