/*
 * Holds two static ValueMapper2 instances, each built from a LocalProviderFactory with a different
 * argument, plus one shared DefaultPolicy.
 */
package unnamed;

public abstract class ProviderRegistry {
    public static final ValueMapper2 primaryCache = new ValueMapper2(new LocalProviderFactory(25));
    public static final ValueMapper2 secondaryCache = new ValueMapper2(new LocalProviderFactory(26));
    public static final DefaultPolicy defaultPolicy = new DefaultPolicy();
}
