/*
 * Carries FlingController.animateFling's locals across a suspension, and resuming re-enters that
 * method with this object.
 */
package unnamed;

public final class ChainedContinuation extends Continuation2 {
    public FlingController controller;
    public FlowState state;
    public StateHandle handle;
    public ScrollFlingController scrollController;
    public FlowState previousState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the call as a resume, so animateFling reuses this object.
        this.label |= Integer.MIN_VALUE;
        return FlingController.animateFling(null, null, null, null, null, 0L, this);
    }

    public ChainedContinuation(Continuation completion) {
        super(completion);
    }
}
