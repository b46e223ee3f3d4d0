/*
 * Keeps FilterHost.filter's locals across a suspension; on resume it stores the result, sets the
 * top bit of flags, and calls filter again with itself and null or zero arguments.
 */
package unnamed;

public final class FilterContinuation extends mn0 {
    public CharSequence text;
    public Object result;
    public t23 state;
    public long offset;
    public final FilterHost host;
    public Object suspendResult;
    public int flags;

    public FilterContinuation(FilterHost filterHost, mn0 continuation) {
        super(continuation);
        this.host = filterHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.host.filter(null, 0L, null, this);
    }
}
