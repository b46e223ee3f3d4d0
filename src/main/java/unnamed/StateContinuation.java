/*
 * Holds resumption state for the suspended refreshSuspend call on a SectionSyncManager and
 * re-enters that call when resumed.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SectionSyncManager manager;

    public StateContinuation(SectionSyncManager sectionSyncManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.manager = sectionSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this as a resumption for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.manager.refreshSuspend(this);
    }
}
