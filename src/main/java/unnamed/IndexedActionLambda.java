/*
 * A Compose content lambda that draws InfoDialog's footer as one Close button wired to the stored
 * onClose; Compose calls invoke with the composer and the change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ContentDialogs.InfoDialog's footer (kind 7): its Close button. */
public final class IndexedActionLambda implements Function2 {
    public final int kind;
    public final Function0 onClose;

    public IndexedActionLambda(int kind, Function0 onClose) {
        this.kind = kind;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        // Draws the button unless the change bits read 2 (nothing changed) and the composer lets
        // the group skip; a skipped group jumps to its end.
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            DialogPartsKt.DialogButtons("Close", onClose, null, null, null, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
