package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the search document DAO (SearchDocDao: the search index the playlist store fills on
 * import) from a fresh database supplier call on every invoke.
 */
public final class GroupDaoProvider implements ContextSupplier {
    public static final GroupDaoProviderCompanion Companion = new GroupDaoProviderCompanion();
    public final ContextSupplier provider;

    public GroupDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.searchDao();
    }
}
