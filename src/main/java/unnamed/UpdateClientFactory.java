package unnamed;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * Builds the update manifest's client pair (ClientHolder): the app's HttpClient around the shared
 * OkHttp client, and the graph's JSON settings. The dispatcher binding is passed as well but
 * ClientHolder takes none (AppUi gets its own from UpdateManagerFactory).
 */
public final class UpdateClientFactory implements ContextSupplier {
    public static final UpdateClientFactoryCompanion Companion = new UpdateClientFactoryCompanion();
    public final ContextSupplier okHttpProvider;
    public final ContextSupplier jsonProvider;
    public final ContextSupplier dispatcherProvider;

    public UpdateClientFactory(ContextSupplier okHttpProvider, ContextSupplier jsonProvider,
            ContextSupplier dispatcherProvider) {
        this.okHttpProvider = okHttpProvider;
        this.jsonProvider = jsonProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        HttpClient client = new HttpClient((OkHttpClient) this.okHttpProvider.invoke());
        return new ClientHolder(client, (Json) this.jsonProvider.invoke());
    }
}
