package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
	public Object result;
	public int label;
	public final StateActionHandler owner;

	public ResultContinuation3(StateActionHandler m, Continuation c) {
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
