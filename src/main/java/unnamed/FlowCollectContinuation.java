/*
 * Holds the resume state for EpgMappingCollector.emit, with slots for a current item, an item list
 * and a long offset; resuming stores the result, sets label's sign bit and re-enters emit with
 * this object.
 */
package unnamed;

import java.util.List;

public final class FlowCollectContinuation extends mn0 {
    public Object result;
    public int label;
    public zj1 currentItem;
    public List items;
    public long offset;
    public final EpgMappingCollector owner;

    public FlowCollectContinuation(EpgMappingCollector owner, ln0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
