package unnamed;

/**
 * Builds the guide view model (FlowViewModel); every invoke calls each provider again and returns
 * a new instance.
 */
public final class GuideViewModelFactory implements ContextSupplier {
    public static final GuideViewModelFactoryCompanion Companion = new GuideViewModelFactoryCompanion();
    public final ContextSupplier homeContentProvider;
    public final ContextSupplier profilesProvider;

    public GuideViewModelFactory(ContextSupplier homeContentProvider,
            ContextSupplier profilesProvider) {
        this.homeContentProvider = homeContentProvider;
        this.profilesProvider = profilesProvider;
    }

    @Override
    public final Object invoke() {
        return new FlowViewModel((HomeContentRepository) this.homeContentProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke());
    }
}
