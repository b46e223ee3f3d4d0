package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores what the info bar reports into the state the player screen holds it in
 * (PlayerControlsRenderer: whether the controls have the focus). Kind 15 is the only one made.
 */
public final class ScrubPositionReader implements Function1 {
    public final MutableState state;
    public final int kind;

    public ScrubPositionReader(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
