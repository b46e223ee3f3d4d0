/*
 * Empty companion holder, shared through PlaylistStoreFactory's static Companion field.
 */
package unnamed;

public final class PlaylistStoreFactoryCompanion {
}
