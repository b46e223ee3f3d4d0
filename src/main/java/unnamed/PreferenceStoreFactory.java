package unnamed;

import androidx.datastore.core.DataStore;

/**
 * Builds the settings store (PreferenceStore2) on the DataStore ViewSource opens; a new store on
 * every invoke (the graph scopes it).
 */
public final class PreferenceStoreFactory implements ContextSupplier {
    public static final PreferenceStoreFactoryCompanion Companion = new PreferenceStoreFactoryCompanion();
    public final ContextSupplier dataStoreProvider;

    public PreferenceStoreFactory(ContextSupplier dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object invoke() {
        return new PreferenceStore2((DataStore) this.dataStoreProvider.invoke());
    }
}
