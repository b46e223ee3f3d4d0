package unnamed

/**
 * How PlaylistFetcher.parsePlaylist ended: the guide URLs of the playlist header ([warnings]) and
 * the [error] that stopped the parse, or null.
 */
class M3uParseResult(val warnings: List<String>, val error: ErrorResult?)
