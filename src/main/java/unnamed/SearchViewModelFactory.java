/*
 * Turns four suppliers into the four arguments of CatalogViewModel: the content repository, a
 * CoroutineScopeHolder taken from recordingsProvider, the watch-progress repository and a
 * ProfileRequest taken from profilesProvider. The factory is itself a ContextSupplier, so it can
 * stand wherever a supplier is expected.
 */
package unnamed;

/**
 * Builds the adult catalogue view model (CatalogViewModel); every invoke calls each provider again
 * and returns a new instance.
 */
public final class SearchViewModelFactory implements ContextSupplier {
    public static final SearchViewModelFactoryCompanion Companion = new SearchViewModelFactoryCompanion();
    public final ContextSupplier contentRepositoryProvider;
    public final ContextSupplier recordingsProvider;
    public final ContextSupplier watchProgressProvider;
    public final ContextSupplier profilesProvider;

    public SearchViewModelFactory(ContextSupplier contentRepositoryProvider,
            ContextSupplier recordingsProvider, ContextSupplier watchProgressProvider,
            ContextSupplier profilesProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.recordingsProvider = recordingsProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.profilesProvider = profilesProvider;
    }

    @Override
    public final Object invoke() {
        // The casts throw ClassCastException when a supplier returns another type. The four
        // results fill CatalogViewModel's parameters strictly by position, so reordering the
        // arguments changes which value lands where.
        return new CatalogViewModel((ContentRepository) this.contentRepositoryProvider.invoke(),
                (CoroutineScopeHolder) this.recordingsProvider.invoke(),
                (WatchProgressRepository) this.watchProgressProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke());
    }
}
