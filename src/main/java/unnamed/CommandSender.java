/*
 * Wraps one ActionSink and feeds outgoing entries into it: requests and resets become a
 * RegistrationRequest around a RequestEntry or ResetEntry and are added directly, while text,
 * tagged and batch sends hand this sender to ChannelSyncUtil helpers.
 */
package unnamed;

public final class CommandSender implements ActionScope, TaskRegistry, ChannelTarget, SinkTarget {
    public final ActionSink sink;

    public CommandSender(ActionSink sink) {
        this.sink = sink;
    }

    @Override
    public final ActionSink getSink() {
        return this.sink;
    }

    @Override
    public final void sendText(String text) {
        ChannelSyncUtil.enqueueString(this, text);
    }

    @Override
    public final void sendRequest(RequestSpec requestSpec) {
        // getClass() just throws NullPointerException on a null spec before anything is queued.
        requestSpec.getClass();
        send(new RegistrationRequest(new RequestEntry(requestSpec)));
    }

    @Override
    public final void sendWithArgs(qq1[] handlers, qq1 handler) {
        ChannelSyncUtil.enqueueBatch(this, handlers, handler);
    }

    @Override
    public final void sendReset() {
        send(new RegistrationRequest(new ResetEntry()));
    }

    @Override
    public final ActionScope createEmpty() {
        // The copy starts on a fresh ActionSink(0), not on this sender's sink.
        return new CommandSender(new ActionSink(0));
    }

    @Override
    public final void dispatch(RegistrationRequest registrationRequest) {
        this.sink.add(registrationRequest);
    }

    @Override
    public final void sendWithTag(qq1 handler, String str) {
        ChannelSyncUtil.enqueueNamed(this, str, handler);
    }

    public final void send(SinkEntry entry) {
        this.sink.add(entry);
    }
}
