/*
 * An empty class; HistoryRepositoryFactory's static Companion field holds one instance.
 */
package unnamed;

public final class HistoryRepositoryFactoryCompanion {
}
