/*
 * Creates a new HttpClient on each invoke call, wrapping the OkHttpClient that the injected
 * supplier returns at that moment.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * Builds the app's HttpClient around the shared OkHttp client (HttpClientProvider's binding).
 */
public final class NetworkClientFactory implements ContextSupplier {
    public static final NetworkClientFactoryCompanion Companion = new NetworkClientFactoryCompanion();
    public final ContextSupplier okHttpProvider;

    public NetworkClientFactory(ContextSupplier okHttpProvider) {
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplier returns anything other than an
        // OkHttpClient.
        return new HttpClient((OkHttpClient) this.okHttpProvider.invoke());
    }
}
