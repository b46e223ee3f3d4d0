/*
 * Serves an in-memory Bitmap as a fetch result, returning it at once as a memory-sourced
 * FetchedImage without suspending or touching the continuation.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapFetcher implements FetchResult2 {
    public final Bitmap bitmap;

    public BitmapFetcher(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object fetch(FetchContinuation continuation) {
        return new FetchedImage(new BitmapImage(this.bitmap), false, DataSourceKind.MEMORY);
    }
}
