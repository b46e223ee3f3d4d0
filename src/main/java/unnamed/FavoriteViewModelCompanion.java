/*
 * An empty companion type for FavoriteViewModel, with no members.
 */
package unnamed;

public final class FavoriteViewModelCompanion {
}
