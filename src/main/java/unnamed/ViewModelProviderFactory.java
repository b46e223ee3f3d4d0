package unnamed;

import java.util.Map;

import dev.zacsweers.metro.Provider;

/**
 * Builds the app's view model factory (AppViewModelFactory) over the graph's map of view model
 * providers. The extra and the assisted factory maps are kept as the graph binds them (both empty:
 * no view model here is created with assisted arguments).
 */
public final class ViewModelProviderFactory implements ContextSupplier {
    public static final ViewModelProviderFactoryCompanion Companion = new ViewModelProviderFactoryCompanion();
    public final Provider viewModelProviders;
    public final ContextSupplier extraFactories;
    public final ContextSupplier assistedFactories;

    public ViewModelProviderFactory(Provider viewModelProviders, ContextSupplier extraFactories,
            ContextSupplier assistedFactories) {
        this.viewModelProviders = viewModelProviders;
        this.extraFactories = extraFactories;
        this.assistedFactories = assistedFactories;
    }

    @Override
    public final Object invoke() {
        return new AppViewModelFactory((Map) this.viewModelProviders.invoke());
    }
}
