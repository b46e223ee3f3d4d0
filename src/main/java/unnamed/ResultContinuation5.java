/*
 * Resumes a suspended Buffer3 operation: invokeSuspend stores the incoming result, sets the sign
 * bit of resumeFlags and re-enters Buffer3.resume, wrapping any outcome other than
 * COROUTINE_SUSPENDED in a ChannelRegistry.
 */
package unnamed;

public final class ResultContinuation5 extends ContinuationBase {

    public Object result;
    public int resumeFlags;
    public final Buffer3 owner;

    public ResultContinuation5(Buffer3 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        Object objResume = Buffer3.resume(this.owner, this);
        return objResume == SuspendMarker.COROUTINE_SUSPENDED ? objResume : new ChannelRegistry(objResume);
    }
}
