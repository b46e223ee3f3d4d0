/*
 * Each of the three suppliers yields one constructor argument of MovieListViewModel2, cast to the
 * type that constructor takes, so the factory holds no state but the suppliers themselves.
 */
package unnamed;

/**
 * Builds the VOD details view model (MovieListViewModel2); every invoke calls each provider again
 * and returns a new instance.
 */
public final class VodDetailsViewModelFactory implements ContextSupplier {
    /**
     * Holds no members; it exists only as the class's static companion instance.
     */
    public static final VodDetailsViewModelFactoryCompanion Companion = new VodDetailsViewModelFactoryCompanion();
    public final ContextSupplier contentRepositoryProvider;
    public final ContextSupplier watchProgressProvider;
    public final ContextSupplier profilesProvider;

    public VodDetailsViewModelFactory(ContextSupplier contentRepositoryProvider,
            ContextSupplier watchProgressProvider, ContextSupplier profilesProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.profilesProvider = profilesProvider;
    }

    @Override
    public final Object invoke() {
        // The suppliers are called in argument order (content, watch progress, profiles), and a
        // cast throws ClassCastException if a supplier yields another type.
        return new MovieListViewModel2((ContentRepository) this.contentRepositoryProvider.invoke(),
                (WatchProgressRepository) this.watchProgressProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke());
    }
}
