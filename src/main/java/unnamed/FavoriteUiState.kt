package unnamed

import tv.solvirio.core.database.entity.FavoriteEntity

/** How many favourites the profile has of each kind, and how many point at items no longer in the catalogue. */
data class FavoriteCounts(
    @JvmField val channels: Int,
    @JvmField val movies: Int,
    @JvmField val series: Int,
    @JvmField val missingCount: Int,
) {
    /** Every favourite of the profile, of any kind. */
    fun count(): Int = channels + movies + series
}

/**
 * The Favorites screen ("My List"): [items] are the profile's favourites of [filterType] (all kinds
 * when null), [removedItem] is the favourite just removed while its undo bar shows, and [confirmingClear] is set after the
 * first press of Clear until the second press or the timeout.
 */
data class FavoriteUiState(
    @JvmField val loading: Boolean,
    @JvmField val items: List<FavoriteEntity>,
    @JvmField val entries: FavoriteCounts,
    @JvmField val filterType: ItemType?,
    @JvmField val removedItem: LiveItem?,
    @JvmField val confirmingClear: Boolean,
)

/** A favourite as the undo bar names it (ScreenContentLambda3 case 2). */
data class LiveItem(@JvmField val title: String)

/** One read of a profile's favourites: all of them, and how many point at items that are gone. */
data class FavoriteSnapshot(
    @JvmField val items: List<FavoriteEntity>,
    @JvmField val missingCount: Int,
)
