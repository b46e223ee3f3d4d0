/*
 * An empty class with no members; SeriesViewModelFactory.Companion holds an instance.
 */
package unnamed;

public final class SeriesViewModelFactoryCompanion {
}
