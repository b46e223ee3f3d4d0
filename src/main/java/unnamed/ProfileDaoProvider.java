/*
 * Supplies the profile DAO. Each invoke asks the wrapped provider for the database, casts it to
 * the database type and returns its profileDao(). Nothing is cached here, so every call goes back
 * to the provider.
 */
package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

public final class ProfileDaoProvider implements ContextSupplier {
    public static final ProfileDaoCompanion Companion = new ProfileDaoCompanion();
    public final ContextSupplier provider;

    @Override
    public final Object invoke() {
        ProfileDaoCompanion companion = Companion;
        SolviRioDatabase solviRioDatabase = (SolviRioDatabase) this.provider.invoke();
        companion.getClass();
        // A null database fails here with NullPointerException before profileDao is called.
        solviRioDatabase.getClass();
        return solviRioDatabase.profileDao();
    }

    public ProfileDaoProvider(ContextSupplier contextSupplier) {
        this.provider = contextSupplier;
    }
}
