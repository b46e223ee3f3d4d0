package unnamed;

import android.content.Context;

/**
 * Builds DeviceProfiler's environment (DeviceEnvironment) from the application context; a new
 * instance on every invoke.
 */
public final class ProviderAdapter implements ContextSupplier {
    public static final ProviderAdapterCompanion Companion = new ProviderAdapterCompanion();
    public final ContextSupplier contextProvider;

    public ProviderAdapter(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new DeviceEnvironment((Context) this.contextProvider.invoke());
    }
}
