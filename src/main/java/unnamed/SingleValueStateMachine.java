/*
 * Keeps one value and a resume result for a suspending SingleStepHandler.run call. invokeSuspend
 * sets labelBits' sign bit and re-enters run with this frame.
 */
package unnamed;

public final class SingleValueStateMachine extends ContinuationBase {
    public final SingleStepHandler delegate;
    public Object firstValue;
    public int labelBits;
    public Object resumeValue;

    public SingleValueStateMachine(SingleStepHandler delegate, ContinuationBase completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.resumeValue = result;
        this.labelBits |= 0x80000000;
        return this.delegate.run(null, this);
    }
}
