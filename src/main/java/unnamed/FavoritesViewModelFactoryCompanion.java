/*
 * An empty companion type, instantiated once by FavoritesViewModelFactory's static Companion
 * field.
 */
package unnamed;

public final class FavoritesViewModelFactoryCompanion {
}
