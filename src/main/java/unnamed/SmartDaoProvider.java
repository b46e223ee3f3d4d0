/*
 * Supplier that returns the smart DAO of the database produced by a wrapped supplier.
 */
package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

public final class SmartDaoProvider implements ContextSupplier {
    public static final SmartDaoProviderCompanion Companion = new SmartDaoProviderCompanion();
    public final ContextSupplier provider;

    public SmartDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override // unnamed.ContextSupplier
    public final Object invoke() {
        SmartDaoProviderCompanion smartDaoProviderCompanion = Companion;
        // The database is fetched fresh from the wrapped supplier on every invoke and is not
        // cached. A non-database result throws ClassCastException.
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        smartDaoProviderCompanion.getClass();
        // Fails with NullPointerException if the supplier returned null.
        database.getClass();
        return database.smartDao();
    }
}
