/*
 * Holds the suspended locals of DatabaseOpsKt.upsertMovies across a suspension. On resume,
 * invokeSuspend stores the result, ORs the sign bit into labelState and re-enters upsertMovies,
 * passing null as the second argument and this object as the continuation.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CollectorContinuation extends ContinuationBase {
    public DatabaseHolder collector;
    public Iterator iterator;
    public List items;
    public List remaining;
    public int index;
    public Object result;
    public final DatabaseHolder upstream;
    public int labelState;

    public CollectorContinuation(DatabaseHolder upstream, ContinuationBase c) {
        super(c);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return DatabaseOpsKt.upsertMovies(this.upstream, (DatabaseHolder)null, (ContinuationBase)this);
    }
}
