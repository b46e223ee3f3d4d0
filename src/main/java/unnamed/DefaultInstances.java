/*
 * Builds the shared DEFAULT_POLICY Config once, when the class is first initialized.
 */
package unnamed;

public abstract class DefaultInstances {
	public static final Config DEFAULT_POLICY;

	static {
		LocalProviderFactory localProviderFactory = new LocalProviderFactory(11);
		DEFAULT_POLICY = new Config(1, localProviderFactory);
	}
}
