/*
 * An empty class; RecordingRepositoryFactory keeps one instance in Companion.
 */
package unnamed;

public final class RecordingRepositoryFactoryCompanion {
}
