/*
 * Holds an empty class; PlaybackSettingsFactory.Companion is its single instance.
 */
package unnamed;

public final class PlaybackSettingsFactoryCompanion {
}
