package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the source DAO (SourceDao: the user's playlists and portals) from a fresh database
 * supplier call on every invoke. The graph holds it as categoryDaoProvider.
 */
public final class CategoryDaoProvider implements ContextSupplier {
    public static final CategoryDaoProviderCompanion Companion = new CategoryDaoProviderCompanion();
    public final ContextSupplier provider;

    public CategoryDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.sourceDao();
    }
}
