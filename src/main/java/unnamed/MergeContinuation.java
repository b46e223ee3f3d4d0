package unnamed;

import java.util.Iterator;
import java.util.List;

public final class MergeContinuation extends ContinuationBase {

    public Counter first;
    public Counter second;
    public fr1 firstBlock;
    public fr1 secondBlock;
    public List list;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CatalogUpgrader2.updateInBatches(null, null, null, null, this);
    }

    public MergeContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
