package unnamed;

import android.content.Context;

/**
 * Builds the database maintenance handle (DatabaseFiles) from the application context and the
 * open database; a new handle on every invoke.
 */
public final class RepositoryFactory implements ContextSupplier {
    public static final RepositoryFactoryCompanion Companion = new RepositoryFactoryCompanion();
    public final ContextSupplier contextProvider;
    public final ContextSupplier databaseProvider;

    public RepositoryFactory(ContextSupplier contextProvider, ContextSupplier databaseProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object invoke() {
        Context context = (Context) this.contextProvider.invoke();
        Object database = this.databaseProvider.invoke();
        return new DatabaseFiles(context, database);
    }
}
