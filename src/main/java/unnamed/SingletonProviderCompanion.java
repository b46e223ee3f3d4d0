package unnamed;

import kotlin.Lazy;

/**
 * Static helpers of SingletonProvider (Metro's DoubleCheck.provider and DoubleCheck.lazy).
 */
public final class SingletonProviderCompanion {

    /**
     * Scopes a binding: the returned provider invokes the given one once and then returns that value.
     * A provider that is already a SingletonProvider is returned as is.
     */
    public static ValueProvider create(ContextSupplier provider) {
        provider.getClass();
        if (provider instanceof SingletonProvider) {
            return (SingletonProvider) provider;
        }
        return new SingletonProvider(provider);
    }

    /**
     * A lazy view of the binding: nothing is invoked until getValue(), then the value is kept.
     * A provider that is already lazy (a SingletonProvider) is returned as is.
     */
    public static Lazy lazyOf(ContextSupplier provider) {
        provider.getClass();
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        return new SingletonProvider(provider);
    }
}
