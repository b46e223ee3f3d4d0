package tv.solvirio.player.navigation;

/**
 * Type-safe navigation destinations.
 */
public abstract interface Destination {
}
