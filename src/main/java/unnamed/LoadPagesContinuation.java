/*
 * Keeps the holder, iterator, key and offset of DatabaseOpsKt.insertItemImpressions across
 * suspensions; resuming stores the result, sets the top bit of flags and calls
 * insertItemImpressions again with this continuation and null or zero arguments.
 */
package unnamed;

import java.util.Iterator;

public final class LoadPagesContinuation extends mn0 {
    public DatabaseHolder state;
    public Iterator iterator;
    public String key;
    public long offset;
    public final DatabaseHolder source;
    public Object result;
    public int flags;

    public LoadPagesContinuation(DatabaseHolder databaseHolder, mn0 continuation) {
        super(continuation);
        this.source = databaseHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return DatabaseOpsKt.insertItemImpressions(this.source, null, 0L, this);
    }
}
