/*
 * An empty type whose instance backs the factory's static Companion field.
 */
package unnamed;

public final class MoviesViewModelFactoryCompanion {
}
