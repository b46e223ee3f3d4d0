/*
 * Wraps one ActionSink and sends actions to it. Text, keyed and bulk sends, plus start and stop,
 * are delegated to FlowHelper with this adapter as the scope. kind is fixed at construction: 0
 * routes dispatch through send, and any other value calls the sink directly.
 */
package unnamed;

/**
 * Forwards actions to an [ActionSink]; [kind] selects how actions are dispatched.
 */
public final class ListenerAdapter implements ActionScope, TaskRegistry, ActionHandler {

    public final int kind;
    public final ActionSink sink;

    public ListenerAdapter(ActionSink sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final ActionSink getSink() {
        return sink;
    }

    @Override
    public final void sendText(String text) {
        FlowHelper.sendText(this, text);
    }

    @Override
    public final void sendAll(ActionKey[] keys, ActionKey key) {
        FlowHelper.sendAll(this, keys, key);
    }

    @Override
    public final ActionScope copy() {
        // A copy gets a new ActionSink(0) rather than this sink, and every non-zero kind is copied
        // as 1.
        switch (kind) {
            case 0:
                return new ListenerAdapter(new ActionSink(0), 0);
            default:
                return new ListenerAdapter(new ActionSink(0), 1);
        }
    }

    @Override
    public final void dispatch(ActionEvent event) {
        switch (kind) {
            case 0:
                // send passes the event to sink.send typed as an Action, while the default branch
                // passes it typed as an ActionEvent.
                send(event);
                return;
            default:
                sink.send(event);
                return;
        }
    }

    @Override
    public final void sendKeyed(ActionKey key, String text) {
        FlowHelper.sendKeyed(this, text, key);
    }

    public void send(Action action) {
        sink.send(action);
    }

    public void sendDefault() {
        send(new ActionEvent(new ActionRequest(EmptyAction.INSTANCE, 2, null)));
    }

    public final void start() {
        FlowHelper.start(this);
    }

    public final void stop() {
        FlowHelper.stop(this);
    }
}
