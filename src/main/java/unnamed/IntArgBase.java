/*
 * Abstract base element; both constructors pass 0 to BaseElement.
 */
package unnamed;

public abstract class IntArgBase extends BaseElement
{
	public IntArgBase()
	{
		super( 0);
	}

	public IntArgBase( int i)
	{
		super( 0);
	}
}
