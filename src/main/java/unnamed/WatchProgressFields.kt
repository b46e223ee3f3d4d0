package unnamed

// The names the home repository reads a WatchProgress by.

/** What the progress belongs to: a movie, or an episode of a series. */
val WatchProgress.type: ItemType get() = kind

/** When the progress was last saved (epoch ms). */
val WatchProgress.lastUpdated: Long get() = updatedAt

/** The same progress under another series id. */
fun WatchProgress.copy(seriesId: String?): WatchProgress =
    WatchProgress(itemId, profileId, kind, positionMs, durationMs, updatedAt, seriesId)
