/*
 * Abstract base that keeps extras in an insertion-ordered map; equality, hash and text form all
 * come from that map alone.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras
{
	public static final CreationExtrasCompanion Companion = new CreationExtrasCompanion();

	public final LinkedHashMap extras = new LinkedHashMap();

	public abstract Object get( ExtrasKey key);

	@Override
	public final boolean equals( Object obj)
	{
		// Any two CreationExtras subclasses with equal map entries compare equal, whatever their
		// concrete class.
		if (obj instanceof CreationExtras)
		{
			return this.extras.equals((( CreationExtras) obj).extras);
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		return this.extras.hashCode();
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("CreationExtras(extras=");
		sb.append( this.extras);
		sb.append( ')');
		return sb.toString();
	}
}
