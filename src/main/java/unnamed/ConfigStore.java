package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the sync mark DAO (SyncMarkPort: per-source fingerprints of finished imports) from a
 * fresh database supplier call on every invoke.
 */
public final class ConfigStore implements ContextSupplier {
    public static final ConfigStoreCompanion Companion = new ConfigStoreCompanion();
    public final ContextSupplier provider;

    public ConfigStore(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.syncMarkDao();
    }
}
