/*
 * Refresh result for the not-loading state that carries only the end-of-pagination flag. Equality
 * and hash depend on that flag alone, with 1231 and 1237 matching Boolean.hashCode for true and
 * false.
 */
package unnamed;

public final class NotLoading extends RefreshResult
{
	public static final NotLoadingCompanion Companion = new NotLoadingCompanion();

	/**
	 * Shared instances for both flag values, so callers need not allocate new ones.
	 */
	public static final NotLoading complete = new NotLoading( true);

	public static final NotLoading incomplete = new NotLoading( false);

	public NotLoading( boolean endOfPaginationReached)
	{
		super( endOfPaginationReached);
	}

	@Override
	public final boolean equals( Object obj)
	{
		if (obj instanceof NotLoading)
		{
			if (this.endOfPaginationReached == (( NotLoading) obj).endOfPaginationReached)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		return this.endOfPaginationReached ? 1231 : 1237;
	}

	@Override
	public final String toString()
	{
		return "NotLoading(endOfPaginationReached=" + this.endOfPaginationReached + ")";
	}
}
