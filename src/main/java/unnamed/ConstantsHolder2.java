/*
 * Holds one shared default Config as a static constant.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final Config DEFAULT_CONFIG = new Config(0, new LocalProviderFactory(22));
}
