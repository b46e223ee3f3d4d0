/*
 * A resumption frame for ChildDispatcher.dispatchToAll, holding the resumed result, a label, and
 * fields for a current item, a value array, an index and a size that persist across a suspension.
 */
package unnamed;

public final class ItemsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public ActionItem current;
    public Object[] values;
    public int index;
    public int size;
    public final ChildDispatcher owner;

    public ItemsContinuation(ChildDispatcher childDispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = childDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null as the first argument, so this frame is what links the call to its
        // earlier state.
        return this.owner.dispatchToAll(null, this);
    }
}
