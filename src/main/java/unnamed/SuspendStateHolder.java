/*
 * Holds the resume state for SectionSyncManager.hasSyncMark, including a long kept across
 * suspension; resuming stores the result, sets label's sign bit and re-enters hasSyncMark with
 * this object.
 */
package unnamed;

public final class SuspendStateHolder extends mn0 {
    public long spilledLong;
    public Object result;
    public int label;
    public final SectionSyncManager owner;

    public SuspendStateHolder(SectionSyncManager owner, mn0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasSyncMark(null, this);
    }
}
