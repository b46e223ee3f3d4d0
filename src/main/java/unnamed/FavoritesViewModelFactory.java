package unnamed;

/**
 * Builds the recordings list view model (RecordingsViewModel) over the recording repository; every
 * invoke calls each provider again and returns a new instance.
 */
public final class FavoritesViewModelFactory implements ContextSupplier {
    public static final FavoritesViewModelFactoryCompanion Companion = new FavoritesViewModelFactoryCompanion();
    public final ContextSupplier recordingRepositoryProvider;

    public FavoritesViewModelFactory(ContextSupplier recordingRepositoryProvider) {
        this.recordingRepositoryProvider = recordingRepositoryProvider;
    }

    @Override
    public final Object invoke() {
        return new RecordingsViewModel((RecordingRepository) this.recordingRepositoryProvider.invoke());
    }
}
