package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the update manager (AppUi) on the update client pair, checking the app's manifest URL on
 * the I/O dispatcher, with the settings store, where it records when it last checked.
 */
public final class UpdateManagerFactory implements ContextSupplier {
    public static final UpdateManagerFactoryCompanion Companion = new UpdateManagerFactoryCompanion();
    public final ContextSupplier contextProvider;
    public final ContextSupplier clientsProvider;
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier dispatcherProvider;

    public UpdateManagerFactory(ContextSupplier contextProvider, ContextSupplier clientsProvider,
            ContextSupplier preferencesProvider, ContextSupplier dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.clientsProvider = clientsProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        return new AppUi((Context) this.contextProvider.invoke(), (ClientHolder) this.clientsProvider.invoke(),
                System.getProperty("update.manifest", AppUi.UPDATE_MANIFEST_URL), (CoroutineDispatcher) this.dispatcherProvider.invoke(),
                (PreferenceStore2) this.preferencesProvider.invoke());
    }
}
