package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row's focus step (ChannelRowLambda, kind 14): the list's ItemBuilder remembers the row's key. */
public final class KeyedAction implements Function0 {
    public final Object target;
    public final String key;
    public final int kind;

    public KeyedAction(Object target, String key, int kind) {
        this.target = target;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((ItemBuilder) this.target).setTarget(this.key);
        return Unit.INSTANCE;
    }
}
