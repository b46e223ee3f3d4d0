/*
 * An empty final class; StalkerFavoritesSyncFactory keeps an instance of it in its static
 * Companion field.
 */
package unnamed;

public final class StalkerFavoritesSyncFactoryCompanion {
}
