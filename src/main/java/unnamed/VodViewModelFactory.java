package unnamed;

/**
 * Builds the language filter view model (LanguagesViewModel); every invoke calls each provider
 * again and returns a new instance.
 */
public final class VodViewModelFactory implements ContextSupplier {
    public static final VodViewModelFactoryCompanion Companion = new VodViewModelFactoryCompanion();
    public final ContextSupplier contentRepositoryProvider;
    public final ContextSupplier profilesProvider;

    public VodViewModelFactory(ContextSupplier contentRepositoryProvider,
            ContextSupplier profilesProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.profilesProvider = profilesProvider;
    }

    @Override
    public final Object invoke() {
        return new LanguagesViewModel((ContentRepository) this.contentRepositoryProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke());
    }
}
