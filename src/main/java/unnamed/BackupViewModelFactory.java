/*
 * Builds a SearchScreenViewModel from eight suppliers held in final fields. Each invoke calls
 * every supplier once, casts each result to the type the constructor expects and passes them in
 * order. Nothing is cached, so each call returns a new view model from whatever the suppliers
 * return at that moment.
 */
package unnamed;

import tv.solvirio.core.remote.PairingServer;

/**
 * Builds the search screen view model (SearchScreenViewModel); every invoke calls each provider
 * again and returns a new instance.
 */
public final class BackupViewModelFactory implements ContextSupplier {
    /**
     * Shared companion instance, created once when the class loads; it declares no members.
     */
    public static final BackupViewModelFactoryCompanion Companion = new BackupViewModelFactoryCompanion();
    public final ContextSupplier searchFilterProvider;
    public final ContextSupplier watchProgressProvider;
    public final ContextSupplier recordingsProvider;
    public final ContextSupplier profilesProvider;
    public final ContextSupplier formHolderProvider;
    public final ContextSupplier pairingServerProvider;
    public final ContextSupplier serverRefProvider;
    public final ContextSupplier speechRecognizerProvider;

    public BackupViewModelFactory(ContextSupplier searchFilterProvider,
            ContextSupplier watchProgressProvider, ContextSupplier recordingsProvider,
            ContextSupplier profilesProvider, ContextSupplier formHolderProvider,
            ContextSupplier pairingServerProvider, ContextSupplier serverRefProvider,
            ContextSupplier speechRecognizerProvider) {
        this.searchFilterProvider = searchFilterProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.recordingsProvider = recordingsProvider;
        this.profilesProvider = profilesProvider;
        this.formHolderProvider = formHolderProvider;
        this.pairingServerProvider = pairingServerProvider;
        this.serverRefProvider = serverRefProvider;
        this.speechRecognizerProvider = speechRecognizerProvider;
    }

    @Override
    public final Object invoke() {
        // Suppliers run left to right in constructor order. A result of the wrong type fails its
        // cast with ClassCastException before the view model is constructed, and an exception
        // thrown by a supplier propagates unchanged.
        return new SearchScreenViewModel((SearchFilter) this.searchFilterProvider.invoke(),
                (WatchProgressRepository) this.watchProgressProvider.invoke(),
                (CoroutineScopeHolder) this.recordingsProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke(),
                (RemoteFormHolder) this.formHolderProvider.invoke(),
                (PairingServer) this.pairingServerProvider.invoke(),
                (ServerRef) this.serverRefProvider.invoke(),
                (SpeechRecognizerHelper) this.speechRecognizerProvider.invoke());
    }
}
