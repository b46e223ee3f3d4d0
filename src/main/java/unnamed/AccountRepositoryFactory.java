package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the profile repository (ProfileRequest) from the profile DAO, the settings store and the
 * IO dispatcher; every invoke calls each provider again and returns a new instance.
 */
public final class AccountRepositoryFactory implements ContextSupplier {
    public static final AccountRepositoryFactoryCompanion Companion = new AccountRepositoryFactoryCompanion();
    public final ContextSupplier profileDaoProvider;
    public final ContextSupplier settingsProvider;
    public final ContextSupplier ioDispatcherProvider;

    public AccountRepositoryFactory(ContextSupplier profileDaoProvider,
            ContextSupplier settingsProvider, ContextSupplier ioDispatcherProvider) {
        this.profileDaoProvider = profileDaoProvider;
        this.settingsProvider = settingsProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        return new ProfileRequest((ProfileDatabaseSource) this.profileDaoProvider.invoke(),
                (PreferenceStore2) this.settingsProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
