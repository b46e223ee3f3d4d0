/*
 * Pointer input handler with two shared instances chosen by kind. Kind 0 runs executeBlock with a
 * ValueMapper block, and any other kind runs it with an IndexedLambda block, always in the given
 * scope and continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class PointerInputAdapter implements PointerInputEventHandler {
    public static final PointerInputAdapter TAP_HANDLER = new PointerInputAdapter(0);
    public static final PointerInputAdapter DRAG_HANDLER = new PointerInputAdapter(1);
    public final int kind;

    public PointerInputAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return CoroutineHelpersKt.executeBlock(scope, new ValueMapper(8), continuation);
            default:
                return CoroutineHelpersKt.executeBlock(scope, new IndexedLambda(16), continuation);
        }
    }
}
