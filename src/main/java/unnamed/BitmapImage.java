/*
 * Wraps an Android Bitmap as a RenderableImage. Size queries are passed to the bitmap, and drawing
 * paints it at the canvas origin with no Paint. It always reports itself as shareable, and its
 * equality depends only on the wrapped bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements RenderableImage
{
	public final Bitmap bitmap;

	public BitmapImage( Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	@Override
	public final int getHeight()
	{
		return this.bitmap.getHeight();
	}

	@Override
	public final int getWidth()
	{
		return this.bitmap.getWidth();
	}

	@Override
	public final boolean getShareable()
	{
		return true;
	}

	@Override
	public final void draw( Canvas canvas)
	{
		canvas.drawBitmap( this.bitmap,  0.0f,  0.0f,  null);
	}

	@Override
	public final boolean equals( Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj instanceof BitmapImage)
		{
			if (UiHelpers.equalsNullable( this.bitmap,  (( BitmapImage) obj).bitmap))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final long getSize()
	{
		return BitmapUtils.allocationSize( this.bitmap);
	}

	@Override
	public final int hashCode()
	{
		// Adds 1231, the value Boolean.hashCode gives for true, to stand for the shareable flag,
		// which is always true.
		return (this.bitmap.hashCode() * 31) + 1231;
	}

	@Override
	public final String toString()
	{
		return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
	}
}
