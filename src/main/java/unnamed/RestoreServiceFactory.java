package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the companion server's switch (ServerRef, which the Companion screen's view model holds)
 * and starts following the companionEnabled setting on the application scope, so the server runs
 * while the setting is on. The graph scopes it: one follower per process.
 */
public final class RestoreServiceFactory implements ContextSupplier {
    public static final RestoreServiceFactoryCompanion Companion = new RestoreServiceFactoryCompanion();
    public final ContextSupplier serverProvider;
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier scopeProvider;

    public RestoreServiceFactory(ContextSupplier serverProvider, ContextSupplier preferencesProvider,
            ContextSupplier scopeProvider) {
        this.serverProvider = serverProvider;
        this.preferencesProvider = preferencesProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object invoke() {
        ServerRef ref = new ServerRef(this.serverProvider.invoke());
        return CompanionSetting.followCompanionSetting(ref, (PreferenceStore2) this.preferencesProvider.invoke(),
                (CoroutineScope) this.scopeProvider.invoke());
    }
}
