/*
 * Resumption record for DataStoreUpdater.updateData: its saved fields hold values across a
 * suspension, result takes the value it resumed with, and invokeSuspend hands the record back to
 * updateData with a null first argument.
 */
package unnamed;

public final class UpdateDataContinuation extends ContinuationBase {

    public Object savedValue0;

    public Object savedValue1;

    public Object savedValue2;

    public LoadParams savedParams;

    public ObjectReconstructor savedReconstructor;

    public Object result;

    public int label;
    public final DataStoreUpdater updater;

    public UpdateDataContinuation(DataStoreUpdater updater, ContinuationBase completion) {
        super(completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering updateData
        this.label |= Integer.MIN_VALUE;
        return this.updater.updateData(null, this);
    }
}
