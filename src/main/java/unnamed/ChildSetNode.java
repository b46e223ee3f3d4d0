/*
 * Binds the current selection scope to the tracker's pending set. execute wraps that set in an
 * ObservedSet and files it in tracker.scopeMap under the SelectionState from slot 0 of the
 * context. It then queues a PendingChange for it.
 */
package unnamed;

import java.util.Set;

public final class ChildSetNode extends ChangeOperation {
    public static final ChildSetNode DEFAULT_INSTANCE = new ChildSetNode(0, 1, 1);

    @Override
    public final void execute(SelectionContext selectionContext, ChangeApplier applier, SlotEditor slots, RememberTracker tracker, OperationArgs args) {
        SelectionState scope = (SelectionState) selectionContext.getObject(0);
        Set pendingSet = tracker.pendingSet;
        // With no pending set, no change is recorded and neither the map nor the action list is
        // touched.
        if (pendingSet == null) {
            return;
        }
        ObservedSet observed = new ObservedSet(pendingSet);
        ScopeSetMap scopeMap = tracker.scopeMap;
        // The map is created lazily and stored back on the tracker, so later calls add to the same
        // map.
        if (scopeMap == null) {
            long[] emptyGroup = HashDefaults.EMPTY_GROUP;
            scopeMap = new ScopeSetMap();
            tracker.scopeMap = scopeMap;
        }
        scopeMap.put(scope, observed);
        tracker.actions.add(new PendingChange(observed, -1));
    }

    public ChildSetNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
