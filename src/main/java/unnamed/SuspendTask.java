/*
 * Continuation frame with fields for a Phase, a ScreenSource, the last result and a label.
 * Resuming stores the result, sets the sign bit of labelState and re-enters
 * ExecutionContext.execute with null arguments and this frame.
 */
package unnamed;

public final class SuspendTask extends ContinuationBase
{
	public Phase target;

	public ScreenSource source;

	public Object result;

	public int labelState;

	public SuspendTask( Continuation2 continuation2)
	{
		super( continuation2);
	}

	@Override
	public final Object invokeSuspend( Object result)
	{
		this.result = result;
		this.labelState |= Integer.MIN_VALUE;
		return ExecutionContext.execute( null,  null,  this);
	}
}
