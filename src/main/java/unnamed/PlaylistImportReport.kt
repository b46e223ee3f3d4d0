package unnamed

/**
 * What M3uPlaylistImporter hands back on success: the source's [counts] and the guide URLs the
 * playlist's #EXTM3U header named ([warnings], kept one a line in the playlist's sync mark so an
 * unchanged playlist still reports them).
 */
data class PlaylistImportReport(val counts: ImportCounts, val warnings: List<String>)
