/*
 * Continuation frame for SuspendActionRunner.runAll, holding an iterator, a source, the last
 * result and a label. Resuming stores the result, sets the sign bit of labelState and re-enters
 * runAll with null arguments and this frame.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase
{
	public final SuspendActionRunner owner;

	public Iterator iterator;

	public Serializable source;

	public Object result;

	public int labelState;

	public IteratorContinuation( SuspendActionRunner actionRunner,  ContinuationBase continuationBase)
	{
		super( continuationBase);
		this.owner = actionRunner;
	}

	@Override
	public final Object invokeSuspend( Object obj)
	{
		this.result = obj;
		this.labelState |= Integer.MIN_VALUE;
		return this.owner.runAll( null, null,  this);
	}
}
