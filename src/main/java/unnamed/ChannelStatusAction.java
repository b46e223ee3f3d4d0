/*
 * Callback adapter whose kind, fixed at construction, chooses what part of a ChannelStatus the
 * callback receives when invoke runs. Kinds 0 and 1 pass the whole status, kind 2 passes
 * status.state.value.value, and every other kind passes status.state.value. Each call returns the
 * shared mj5.a value.
 */
package unnamed;

public final class ChannelStatusAction implements oq1 {

    public final qq1 callback;
    public final int kind;
    public final ChannelStatus status;

    public ChannelStatusAction(qq1 callback, ChannelStatus status, int i) {
        this.kind = i;
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        mj5 unit = mj5.a;
        ChannelStatus status = this.status;
        qq1 callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(status);
                return unit;
            case 1:
                callback.invoke(status);
                return unit;
            case 2:
                callback.invoke(status.state.value.value);
                return unit;
            case 3:
                callback.invoke(status.state.value);
                return unit;
            case 4:
                callback.invoke(status.state.value);
                return unit;
            default:
                callback.invoke(status.state.value);
                return unit;
        }
    }
}
