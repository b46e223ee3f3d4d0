/*
 * Keeps the locals of a suspending StateHandler.run call alive between suspensions. The
 * collection, iterator, index-array, block and holder fields carry its state, and invokeSuspend
 * re-enters run with this frame.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionStateMachine extends ContinuationBase {
    public Collection seen;
    public final StateHandler target;
    public Iterator iterator;
    public int labelBits;
    public Collection items;
    public Collection pending;
    public Object resumeValue;
    public LoadType source;
    public int[] indices;
    public Iterator cursor;
    public SuspendFunction2 block;
    public ResultHolder holder;
    public Collection queue;
    public StateHandler delegate;

    public CollectionStateMachine(StateHandler target, ContinuationBase completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.resumeValue = result;
        // The sign bit is set on every resume before run is entered again. run gets null as its
        // first argument, so it must take its inputs from these fields.
        this.labelBits |= 0x80000000;
        return this.target.run(null, this);
    }
}
