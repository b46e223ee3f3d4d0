/*
 * Resume state for a suspending withLock call on a LockedRunner. It saves the result, flags the
 * label and calls withLock again with this object.
 */
package unnamed;

public final class ScopedSuspendState extends ContinuationBase {
    public Object l$1;
    /**
     * The l$0 and l$1 fields are public and are not read in this class, so only the resumed call
     * can use them.
     */
    public ConflatedState l$0;
    public Object result;
    public int label;
    public final LockedRunner this$0;

    public ScopedSuspendState(LockedRunner lockedRunner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = lockedRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so the re-entered withLock can tell it apart
        // from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.withLock(null, this);
    }
}
