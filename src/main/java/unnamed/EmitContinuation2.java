/*
 * Resumes ChannelMappingFlow.emit: invokeSuspend saves the result, sets the sign bit of label, and
 * calls emit again with null and this continuation.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationBase {
   public Object result;
   public int label;
    public final ChannelMappingFlow flow;

    public EmitContinuation2(ChannelMappingFlow channelMappingFlow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = channelMappingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
