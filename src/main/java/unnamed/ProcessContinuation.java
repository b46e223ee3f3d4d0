package unnamed;

/**
 * Holds saved values and the resume label for ProcessOps.process while it is suspended.
 */
public final class ProcessContinuation extends ContinuationBase {
	public Object eighth;
	public SessionState pendingState;
	public Object fifth;
	public float scale;
	public boolean flag;
	public Object fourth;
	public Object first;
	public Object result;
	public EventCallback handler;
	public StepTracker tracker;
	public PointerSample pointer;
	public Object second;
	public Object seventh;
	public Object sixth;
	public Object third;
	public int label;

	public ProcessContinuation(Continuation2 c) {
		super(c);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Stores the resumed value, sets the top bit of label while keeping its lower bits, then
		// calls process again with this continuation as its only non-null argument.
		result = obj;
		label |= Integer.MIN_VALUE;
		return ProcessOps.process(
			null, null, null, null,
			null, null, null, this
		);
	}
}
