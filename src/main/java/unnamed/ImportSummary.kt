package unnamed

/**
 * What a finished sync job reports: PlaylistImporter gives the change counts summed over every
 * source, PlaylistImportJob what its one source holds; both with the time the sync took.
 */
data class ImportSummary(
    val added: Int = 0,
    val updated: Int = 0,
    val removed: Int = 0,
    val failed: Int = 0,
    val durationMs: Long = 0,
    val liveItems: Int = 0,
    val movies: Int = 0,
    val series: Int = 0,
    val episodes: Int = 0,
) : SyncFilter
