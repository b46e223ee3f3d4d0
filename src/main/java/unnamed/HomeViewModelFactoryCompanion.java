/*
 * Empty class; HomeViewModelFactory keeps one instance in its Companion field.
 */
package unnamed;

public final class HomeViewModelFactoryCompanion {
}
