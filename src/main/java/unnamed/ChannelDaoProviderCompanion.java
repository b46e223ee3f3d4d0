/*
 * Holds nothing; ChannelDaoProvider exposes one instance as its static Companion field.
 */
package unnamed;

public final class ChannelDaoProviderCompanion {
}
