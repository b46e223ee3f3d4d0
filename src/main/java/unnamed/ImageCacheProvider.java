package unnamed;

import okhttp3.OkHttpClient;

/**
 * Builds the HttpClient around the OkHttp client of the IMAGE_CACHE binding (TvController's
 * seventeenth dependency); a new one on every invoke.
 */
public final class ImageCacheProvider implements ContextSupplier {
    public static final ImageCacheProviderCompanion Companion = new ImageCacheProviderCompanion();
    public final ContextSupplier okHttpProvider;

    public ImageCacheProvider(ContextSupplier okHttpProvider) {
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public final Object invoke() {
        return new HttpClient((OkHttpClient) this.okHttpProvider.invoke());
    }
}
