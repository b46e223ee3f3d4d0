/*
 * Holds four suppliers given at construction. On each invoke it calls them in order and casts each
 * result to the matching SeriesViewModel constructor parameter, so a supplier of the wrong type
 * fails there with a ClassCastException.
 */
package unnamed;

/**
 * Builds the series catalogue view model (SeriesViewModel); every invoke calls each provider again
 * and returns a new instance.
 */
public final class SeriesViewModelFactory implements ContextSupplier {
    public static final SeriesViewModelFactoryCompanion Companion = new SeriesViewModelFactoryCompanion();
    public final ContextSupplier contentRepositoryProvider;
    public final ContextSupplier recordingsProvider;
    public final ContextSupplier watchProgressProvider;
    public final ContextSupplier profilesProvider;

    public SeriesViewModelFactory(ContextSupplier contentRepositoryProvider,
            ContextSupplier recordingsProvider, ContextSupplier watchProgressProvider,
            ContextSupplier profilesProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.recordingsProvider = recordingsProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.profilesProvider = profilesProvider;
    }

    @Override
    public final Object invoke() {
        // The second supplier's result is cast to CoroutineScopeHolder and becomes the view
        // model's favorites argument, which it reads the profile's saved series from.
        return new SeriesViewModel((ContentRepository) this.contentRepositoryProvider.invoke(),
                (CoroutineScopeHolder) this.recordingsProvider.invoke(),
                (WatchProgressRepository) this.watchProgressProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke());
    }
}
