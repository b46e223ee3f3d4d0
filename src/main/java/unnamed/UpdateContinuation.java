/*
 * Continuation frame for UpdateManager.update, holding a scope, a job handle, a step, a request,
 * the resumed value and a label. Resuming stores the value, sets the sign bit of labelState and
 * calls update with the owner, null and this frame.
 */
package unnamed;

public final class UpdateContinuation extends ContinuationBase
{
	public final UpdateManager owner;

	public ValueCollector scope;

	public JobHandle result;

	public UpdateStep state;

	public UpdateManager request;

	public Object resultValue;

	public int labelState;

	public UpdateContinuation( UpdateManager updateManager, Continuation2 continuation2)
	{
		super( continuation2);
		this.owner = updateManager;
	}

	@Override
	public final Object invokeSuspend( Object obj)
	{
		this.resultValue = obj;
		this.labelState |= Integer.MIN_VALUE;
		// The value returned by update is passed back to the caller.
		return UpdateManager.update( this.owner, null,  this);
	}
}
