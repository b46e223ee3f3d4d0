package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the recording DAO (RecordingStore) from a fresh database supplier call on every invoke.
 * The graph holds it as favoriteDaoProvider.
 */
public final class FavoriteDaoProvider implements ContextSupplier {
    public static final FavoriteDaoProviderCompanion Companion = new FavoriteDaoProviderCompanion();
    public final ContextSupplier provider;

    public FavoriteDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.recordingDao();
    }
}
