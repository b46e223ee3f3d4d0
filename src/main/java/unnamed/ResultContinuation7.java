/*
 * Holds the suspended state of ProfileRequest.execute, which invokeSuspend re-enters with this
 * object after storing the result and setting label's sign bit.
 */
package unnamed;

public final class ResultContinuation7
extends mn0 {
    public int label;
    public Object result;
    public final ProfileRequest request;

    public ResultContinuation7(ProfileRequest profileRequest, ln0 $completion) {
        super($completion);
        this.request = profileRequest;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.request.execute(this);
    }
}
