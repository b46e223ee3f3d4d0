/*
 * Builds the default Config once at class load with a factory of kind 28, which throws whenever it
 * is invoked.
 */
package unnamed;

/**
 * The CompositionLocal containing the current [LifecycleOwner].
 */

public abstract class LocalLifecycleOwnerHolder {
    public static final Config defaultProvider;

    static {
        LocalProviderFactory factory = new LocalProviderFactory(28);
        defaultProvider = new Config(1, factory);
    }



}
