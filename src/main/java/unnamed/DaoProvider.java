package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the EPG DAO (IoDispatchers) from a fresh database supplier call on every invoke.
 */
public final class DaoProvider implements ContextSupplier {
    public static final DaoProviderCompanion Companion = new DaoProviderCompanion();
    public final ContextSupplier provider;

    public DaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.epgDao();
    }
}
