package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The update card's "Show all N changes" (kind 16): sets the page's show-all state, which lists every change. */
public final class ShowAllAction implements Function0 {
    public final Object state;
    public final int kind;

    public ShowAllAction(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((MutableState) this.state).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
