/*
 * A member-less class, reachable as ChannelsViewModelFactory.Companion.
 */
package unnamed;

public final class ChannelsViewModelFactoryCompanion {
}
