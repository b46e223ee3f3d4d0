package unnamed

/**
 * What a catalogue item is: a live channel, a film or a series. Its name is what categories and
 * genre rows store as their kind ("LIVE", "MOVIE", "SERIES"), and Xtream's three category and
 * stream listings follow this order.
 */
enum class ItemType {
    LIVE,
    MOVIE,
    SERIES,
}
