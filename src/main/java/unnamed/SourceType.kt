package unnamed

/** The kind of a source: an M3U playlist, an Xtream Codes panel or a Stalker (MAG) portal. */
enum class SourceType {
    M3U,
    XTREAM,
    STALKER;

    /** The name shown in Setup and in Playlist settings. */
    fun label(): String = when (this) {
        M3U -> "M3U playlist"
        XTREAM -> "Xtream Codes"
        STALKER -> "Stalker portal"
    }
}
