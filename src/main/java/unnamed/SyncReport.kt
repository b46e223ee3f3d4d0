package unnamed

/**
 * What one source's sync did (PlaylistSyncer.syncPlaylist): rows [added], [updated] and [removed]
 * in the catalogue, items that [failed] or were [skipped], and what the source holds afterwards
 * ([liveItems], [movies], [series], [episodes]). PlaylistImporter sums these over every source.
 */
data class SyncReport(
    val added: Int = 0,
    val updated: Int = 0,
    val removed: Int = 0,
    val failed: Int = 0,
    val skipped: Int = 0,
    val liveItems: Int = 0,
    val movies: Int = 0,
    val series: Int = 0,
    val episodes: Int = 0,
)
