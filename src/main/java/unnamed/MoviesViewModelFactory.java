/*
 * Builds MovieListViewModel instances from four suppliers. Each supplier's result is cast to the
 * constructor parameter at the same position, in a fixed order.
 */
package unnamed;

/**
 * Builds the movie list view model (MovieListViewModel); every invoke calls each provider again
 * and returns a new instance.
 */
public final class MoviesViewModelFactory implements ContextSupplier {
    public static final MoviesViewModelFactoryCompanion Companion = new MoviesViewModelFactoryCompanion();
    public final ContextSupplier contentRepositoryProvider;
    public final ContextSupplier recordingsProvider;
    public final ContextSupplier watchProgressProvider;
    public final ContextSupplier profilesProvider;

    /**
     * Stores the suppliers without calling them, so nothing is resolved until invoke runs.
     */
    public MoviesViewModelFactory(ContextSupplier contentRepositoryProvider,
            ContextSupplier recordingsProvider, ContextSupplier watchProgressProvider,
            ContextSupplier profilesProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.recordingsProvider = recordingsProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.profilesProvider = profilesProvider;
    }

    @Override
    public final Object invoke() {
        // Position decides the cast: the supplier in recordingsProvider must yield a
        // CoroutineScopeHolder and profilesProvider a ProfileRequest. A supplier returning another
        // type throws ClassCastException here, when invoke runs, not when the factory is built.
        return new MovieListViewModel((ContentRepository) this.contentRepositoryProvider.invoke(),
                (CoroutineScopeHolder) this.recordingsProvider.invoke(),
                (WatchProgressRepository) this.watchProgressProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke());
    }
}
