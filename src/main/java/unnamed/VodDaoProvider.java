/*
 * Supplies the VOD DAO lazily. Each invoke asks the wrapped provider for the database, casts it,
 * null-checks it through getClass(), and returns its vodDao().
 */
package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

public final class VodDaoProvider implements ContextSupplier {
    public static final VodDaoProviderCompanion Companion;
    public final ContextSupplier provider;

    static {
        Companion = new VodDaoProviderCompanion();
    }

    public VodDaoProvider(final ContextSupplier contextSupplier) {
        this.provider = contextSupplier;
    }

    @Override
    public final Object invoke() {
        final SolviRioDatabase solviRioDatabase = (SolviRioDatabase) this.provider.invoke();
        solviRioDatabase.getClass();
        return solviRioDatabase.vodDao();
    }
}
