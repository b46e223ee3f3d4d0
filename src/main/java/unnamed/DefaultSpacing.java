/*
 * Defines one shared SessionKey, built at class load from a DefaultValueProvider.
 */
package unnamed;

public abstract class DefaultSpacing {
    public static final SessionKey DEFAULT_SPACING;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(5);
        DEFAULT_SPACING = new SessionKey(0, provider);
    }
}
