/*
 * Holds the resume state for Collector.collect; resuming stores the result, sets the sign bit of
 * label and calls collect again with this object.
 */
package unnamed;

public final class ContinuationWrapper extends mn0 {
    public Object result;
    public int label;
    public final Collector owner;

    public ContinuationWrapper(Collector owner, ln0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
