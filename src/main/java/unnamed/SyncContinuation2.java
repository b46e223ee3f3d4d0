/*
 * Keeps the suspended state of CatalogSyncWorker.doWork between resumptions. invokeSuspend saves
 * the resumed value in result, sets the sign bit of label, then calls doWork on the owning worker
 * with this object as the continuation.
 */
package unnamed;

import tv.solvirio.core.data.work.CatalogSyncWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SyncContinuation2
extends ContinuationImpl {
    public int label;
    public CatalogSyncWorker worker;
    public Long timestamp;
    public Ref.BooleanRef ref;
    public Object result;
    public final CatalogSyncWorker owner;

    public SyncContinuation2(CatalogSyncWorker catalogSyncWorker, ContinuationImpl $completion) {
        super($completion);
        this.owner = catalogSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.doWork(this);
    }
}
