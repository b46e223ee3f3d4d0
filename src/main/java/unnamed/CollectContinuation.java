/*
 * Carries a suspended countStitchedSeries call on a ContentRepository across suspension points.
 * Its public fields hold values kept between resumptions. invokeSuspend stores the incoming
 * result, sets the sign bit of label, and calls countStitchedSeries again with null and this
 * object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class CollectContinuation extends ContinuationImpl {
    public Counter cursor$delegate;
    public Ref.BooleanRef item$delegate;
    public Iterator iterator$delegate;
    public int label;
    public final ContentRepository owner;
    public Ref.ObjectRef state$delegate;
    public Object value;
    public String key$delegate;

    public CollectContinuation(ContentRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.countStitchedSeries(null, this);
    }
}
