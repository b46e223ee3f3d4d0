package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
public abstract class LocalViewModelStore {
    public static final SessionKey instance;

    static {
        final FactoryReference factoryReference = new FactoryReference(4);
        instance = new SessionKey(1, factoryReference);
    }

    /**
     * Returns null after logging a warning when no holder is provided, so callers must handle
     * null.
     */
    public static final ViewModelStoreHolder getViewModelStore(Composer composer) {
        Object opaqueKey = ComposerKt.getInvocation();
        final ProviderKey providerKey = SharedExecutorHolder.sharedExecutor;
        final ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Composer) composer).consume(providerKey);
        if (owner != null) {
            return owner;
        }
        Logger2.warn("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
