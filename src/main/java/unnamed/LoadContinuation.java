/*
 * A resumption hook for LoadOwner.load. It stores the result, sets the sign bit of stateFlags, and
 * calls load again with zero arguments and itself. It carries startTime and duration as fields but
 * never sets them.
 */
package unnamed;

public final class LoadContinuation extends ContinuationBase {
    public int stateFlags;
    public final LoadOwner owner;
    public long startTime;
    public long duration;
    public Object result;

    public LoadContinuation(LoadOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int mask = stateFlags | Integer.MIN_VALUE;
        stateFlags = mask;
        return owner.load(0L, 0L, this);
    }
}
