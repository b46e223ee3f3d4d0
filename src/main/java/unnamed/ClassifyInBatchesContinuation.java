/*
 * Continuation that stores the locals of CatalogUpgrader2.classifyInBatches while it is suspended,
 * so that the call can pick up where it stopped.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ClassifyInBatchesContinuation extends mn0 {
    public Counter L$0;
    public Counter L$1;
    public Counter L$2;
    public CatalogUpgrader2 L$3;
    public ItemType L$4;
    public fr1 L$5;
    public List L$6;
    public List L$7;
    public Iterator L$8;
    public int I$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume. classifyInBatches then reads
        // its state from this object instead of from the null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return CatalogUpgrader2.classifyInBatches(null, null, null, null, null, null, this);
    }

    public ClassifyInBatchesContinuation(ln0 continuation) {
        super(continuation);
    }
}
