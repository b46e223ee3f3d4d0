package unnamed;

import android.content.Context;

/**
 * Builds the storage figures the backup view model reads (StorageInfo) for the application
 * context; a new one on every invoke, the graph scopes it.
 */
public final class StorageInfoFactory implements ContextSupplier {
    public static final StorageInfoFactoryCompanion Companion = new StorageInfoFactoryCompanion();
    public final ContextSupplier contextProvider;

    public StorageInfoFactory(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new StorageInfo((Context) this.contextProvider.invoke());
    }
}
