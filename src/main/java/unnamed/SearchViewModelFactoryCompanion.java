/*
 * An empty type whose instance SearchViewModelFactory exposes as Companion.
 */
package unnamed;

public final class SearchViewModelFactoryCompanion {
}
