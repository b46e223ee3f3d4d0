/*
 * Compose body that draws a dialog's message text, skipping itself when recomposition reports no
 * change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ContentDialogs.ConfirmationDialog's body (kind 0): its message. */
public final class MessageContent implements Function2 {
    public final String message;
    public final int kind;

    /**
     * The byte parameter is never read; kind is stored but invoke never checks it.
     */
    public MessageContent(String message, int kind, byte unused) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // The body is skipped only when the low two change bits equal 2 and the composer allows
        // skipping. In that case it jumps to the end of the group.
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            DialogPartsKt.DialogMessage(message, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
