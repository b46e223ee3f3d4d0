/*
 * Wraps a ContextValue as a ContextElement. Two wrappers are equal exactly when their delegates
 * are equal, and the hash is the delegate's hash times 31.
 */
package unnamed;

public final class DelegatingWrapper implements ContextElement
{
	public final ContextValue delegate;

	public DelegatingWrapper( ContextValue delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public final boolean equals( Object obj)
	{
		if (obj instanceof DelegatingWrapper)
		{
			if (this.delegate.equals((( DelegatingWrapper) obj).delegate))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		return this.delegate.hashCode() * 31;
	}
}
