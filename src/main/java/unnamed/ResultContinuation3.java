package unnamed;

public final class ResultContinuation3 extends ContinuationBase {
	public Object result;
	public int label;
	public final StateActionHandler owner;

	public ResultContinuation3(StateActionHandler m, Continuation2 c) {
		super(c);
		owner = m;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Sets the sign bit of label to mark a resumption, then re-enters handle with this
		// continuation.
		label |= Integer.MIN_VALUE;
		return owner.handle(null, this);
	}
}
