package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
public final class PlayerAction implements Function0 {
    public final int kind;
    public final Composer host;

    /**
     * The unused parameter only selects this overload. It always makes kind 0, which composes and
     * returns Unit.
     */
    public PlayerAction(Composer composerImpl, Unused unused) {
        this.kind = 0;
        this.host = composerImpl;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Composer host = this.host;
        // Kind 1 and every other non-zero kind behave the same and return host.getState().
        switch (kind) {
            case 0:
                host.compose(null, null);
                return Unit.INSTANCE;
            case 1:
                return host.getState();
            default:
                return host.getState();
        }
    }

    public PlayerAction(Composer composerImpl, int kind) {
        this.kind = kind;
        this.host = composerImpl;
    }
}
