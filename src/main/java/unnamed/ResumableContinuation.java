/*
 * Resume state for ResumeHost.execute: it stores the result, sets the sign bit of suspendFlags to
 * mark a resume, and calls execute again with only this object.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public int suspendFlags;
    public Object resumeResult;
    public final ResumeHost owner;
    public Object pending;

    public ResumableContinuation(ResumeHost owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
