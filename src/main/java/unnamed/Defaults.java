/*
 * Holds two process-wide defaults built once at class load: a Config whose factory, FactoryAction
 * type 14, returns ScopeValues.EMPTY, and a FallbackProvider.
 */
package unnamed;

public abstract class Defaults {
    public static final Config localConfig;
    public static final FallbackProvider fallbackProvider;

    static {
        FactoryAction factoryAction = new FactoryAction(14);
        localConfig = new Config(1, factoryAction);
        fallbackProvider = new FallbackProvider();
    }
}
