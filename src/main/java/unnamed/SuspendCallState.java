/*
 * Holds the resumption state of a DatabaseOpsKt.moveFavorite call on source.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendCallState extends ContinuationBase {

    public DbHolder L$0;
    public String L$1;
    public Iterator L$2;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int step;
    public final DbHolder source;

    public SuspendCallState(DbHolder mediaEntityDao, ContinuationBase continuation) {
        super(continuation);
        this.source = mediaEntityDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed result and sets the sign bit of step. It then re-enters moveFavorite
        // with this object as its continuation, passing 0 and null for the other arguments.
        this.result = result;
        this.step |= Integer.MIN_VALUE;
        return DatabaseOpsKt.moveFavorite(this.source, 0L, null, null, 0, this);
    }

}
