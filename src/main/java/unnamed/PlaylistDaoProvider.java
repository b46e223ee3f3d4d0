package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the catalog DAO (ChannelDao) from a fresh database supplier call on every invoke. The
 * graph holds it as playlistDaoProvider.
 */
public final class PlaylistDaoProvider implements ContextSupplier {
    public static final PlaylistDaoProviderCompanion Companion = new PlaylistDaoProviderCompanion();
    public final ContextSupplier provider;

    public PlaylistDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.catalogDao();
    }
}
