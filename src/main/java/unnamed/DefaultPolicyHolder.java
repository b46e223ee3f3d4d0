/*
 * Builds one shared Config, mode 1 over PolicyFactory(22), at class initialization.
 */
package unnamed;

public abstract class DefaultPolicyHolder {
    public static final Config DEFAULT_POLICY;

    static {
        PolicyFactory factory = new PolicyFactory(22);
        DEFAULT_POLICY = new Config(1, factory);
    }
}
