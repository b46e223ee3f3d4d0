/*
 * An empty class; RecordingDaoProvider keeps a single instance as Companion.
 */
package unnamed;

public final class RecordingDaoProviderCompanion {
}
