package unnamed

/**
 * What one source holds after an import: its channel, movie and series rows, and how many rows
 * the run added, changed or removed.
 */
data class ImportCounts(
    val channels: Int = 0,
    val movies: Int = 0,
    val series: Int = 0,
    val changes: Int = 0,
)
