/*
 * A resumption frame for DatabaseOpsKt.markSeriesSynced. Besides the result and label, it holds a
 * DatabaseHolder, an offset, a list, an iterator and an index that must survive a suspension.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SuspendingContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public DatabaseHolder state;
    public long offset;
    public List items;
    public Iterator iterator;
    public int index;
    public final DatabaseHolder owner;

    public SuspendingContinuation2(DatabaseHolder databaseHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = databaseHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters markSeriesSynced with the owner and placeholder null and zero arguments, so
        // this frame is what links the call to its earlier state.
        return DatabaseOpsKt.markSeriesSynced(this.owner, null, null, 0L, this);
    }
}
