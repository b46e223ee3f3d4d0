/*
 * Chooses and builds the fetcher for one kind of image data, with the kind fixed when the factory
 * is made. The raw kinds (Bitmap, byte array, ByteBuffer, Drawable) are wrapped without any check.
 * The request kinds look at the ImageRequest scheme and return null when it does not match, so
 * null means this factory has no fetcher for that input. File requests are split between two kinds
 * by the first path segment: android_asset paths go to kind 0 and all other file or scheme-less
 * requests go to kind 7, so the two never return a fetcher for the same request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public final class FetcherFactory implements FetcherFactoryContract {

    /**
     * Chosen once by the caller: 0 asset file, 1 Bitmap, 2 byte[], 3 ByteBuffer, 4 content, 5
     * data, 6 Drawable, 7 plain file, 8 jar:file, and any other value android.resource.
     */
    public final int kind;

    public FetcherFactory(int kind) {
        this.kind = kind;
    }

    /**
     * data must already be the type the kind expects; a wrong type fails the cast with a
     * ClassCastException and does not return null.
     */
    @Override
    public final FetchResult2 create(Object data, FetchOptions options, ComponentRegistry components) {
        switch (kind) {
            case 1:
                return new BitmapFetcher((Bitmap) data);
            case 2:
                // ByteSourceFetcher is shared by three input types, and the last argument (0, 1 or
                // 2) tells it which one it was given.
                return new ByteSourceFetcher((byte[]) data, options, 0);
            case 3:
                return new ByteSourceFetcher((ByteBuffer) data, options, 1);
            case 6:
                return new ByteSourceFetcher((Drawable) data, options, 2);
            case 4:
                ImageRequest contentRequest = (ImageRequest) data;

                if (!UiHelpers.equalsNullable(contentRequest.scheme, "content")) {
                    return null;
                }
                return new ContentUriFetcher(contentRequest, options);
            case 5:
                ImageRequest dataRequest = (ImageRequest) data;

                if (!UiHelpers.equalsNullable(dataRequest.scheme, "data")) {
                    return null;
                }
                return new DataUriFetcher(dataRequest, options);
            case 7:
                ImageRequest fileRequest = (ImageRequest) data;

                String fileScheme = fileRequest.scheme;
                // A null scheme is accepted only when the request has a uri, so a bare path such
                // as "/sdcard/a.png" with no scheme still gets a fetcher.
                if ((fileScheme == null || fileScheme.equals("file")) && fileRequest.uri != null) {
                    Bitmap.Config[] configArray = BitmapConfigs.configs;

                    if (UiHelpers.equalsNullable(fileRequest.scheme, "file")) {
                        String firstSegment = ListOps.firstSegment(PagingHelper.getPathSegments(fileRequest));

                        if (UiHelpers.equalsNullable(firstSegment, "android_asset")) {
                            return null;
                        }
                    }
                    return new AssetFetcher(fileRequest, options, 1);
                }
                return null;
            case 8:
                ImageRequest jarRequest = (ImageRequest) data;

                if (!UiHelpers.equalsNullable(jarRequest.scheme, "jar:file")) {
                    return null;
                }
                return new AssetFetcher(jarRequest, options, 2);
            // Every kind number without a case of its own, including 9 or a negative value,
            // handles android.resource requests.
            default:
                ImageRequest resourceRequest = (ImageRequest) data;

                if (!UiHelpers.equalsNullable(resourceRequest.scheme, "android.resource")) {
                    return null;
                }
                return new AssetFetcher(resourceRequest, options, 3);
            case 0: {
                ImageRequest assetRequest = (ImageRequest) data;
                Bitmap.Config[] configArray = BitmapConfigs.configs;

                // The scheme must be exactly "file" and the first path segment exactly
                // "android_asset"; a missing scheme is refused here, unlike in kind 7.
                if (!UiHelpers.equalsNullable(assetRequest.scheme, "file")) {
                    return null;
                }
                String firstSegment = ListOps.firstSegment(PagingHelper.getPathSegments(assetRequest));
                if (!UiHelpers.equalsNullable(firstSegment, "android_asset")) {
                    return null;
                }
                return new AssetFetcher(assetRequest, options, 0);
            }
        }
    }
}
