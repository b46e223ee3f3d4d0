/*
 * Holds the resume state of a suspended ImportFormCollector.handleEvent call. invokeSuspend stores
 * the value it resumes with, sets the top bit of label, and calls handleEvent again with this
 * object.
 */
package unnamed;

public final class SuspendCallContinuation3 extends ContinuationBase {
    public SuspendState state;
    public Object result;
    public int label;
    public final ImportFormCollector owner;

    public SuspendCallContinuation3(ImportFormCollector owner2, Continuation2 completion) {
        super(completion);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= 0x80000000;
        return this.owner.handleEvent(null, this);
    }
}
