package unnamed;

import android.content.Context;

/**
 * Builds the app version source (FingerprintSource) that sync mark fingerprints include, from the
 * application context; a new instance on every invoke.
 */
public final class DataSourceProvider implements ContextSupplier {
    public static final DataSourceProviderCompanion Companion = new DataSourceProviderCompanion();
    public final ContextSupplier contextProvider;

    public DataSourceProvider(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new FingerprintSource((Context) this.contextProvider.invoke());
    }
}
