package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The OK and long-press actions of a channel row (ChannelRowContent): kind 2 plays the row's channel
 * (callback with its id and name), kind 3 hands the row to the long-press callback (the favourite
 * toggle). The other kinds belong to first-commit rows that stay out of the build.
 */
public final class NetworkRequestAction implements Function0 {
    public final Object callback;
    public final Object target;
    public final int kind;

    public NetworkRequestAction(Object callback, Object target, int kind) {
        this.callback = callback;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                ChannelStatus row = (ChannelStatus) this.target;
                ((Function2) this.callback).invoke(row.id, row.title);
                return Unit.INSTANCE;
            }
            case 3:
                ((Function1) this.callback).invoke(this.target);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("NetworkRequestAction kind " + this.kind + " is not in the build");
        }
    }
}
