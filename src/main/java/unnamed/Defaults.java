package unnamed;

/**
 * Holds shared values created once when the class loads.
 */
public final class Defaults {
    public static final Config localConfig;
    public static final FallbackProvider fallbackProvider;
    public static final hy0 DEFAULT_PRIMARY;
    public static final ej5 DEFAULT_SECONDARY;

    public static final Defaults INSTANCE = new Defaults();
    public static final ay4 zeroAnimationSpec = MovieFetcher.createSpec(0.0f, null, 7);
    public static final StateFactory emptyState = new StateFactory(0);

    static {
        // Type 14 makes this config's factory return ScopeValues.EMPTY.
        FactoryAction factoryAction = new FactoryAction(14);
        localConfig = new Config(1, factoryAction);
        fallbackProvider = new FallbackProvider();
        // Both values are read once at class initialization and never reassigned.
        hy0 primary = hy0.k;
        ej5 secondary = ej5.j;
        DEFAULT_PRIMARY = primary;
        DEFAULT_SECONDARY = secondary;
    }
}
