package unnamed

/** Genres by the name item_genres stores for them (the [GenreSelector] constant's name), and by their labels, in any case. */
object GenreKeys {
    @JvmField
    val byName: Map<String, GenreSelector> = java.util.TreeMap<String, GenreSelector>(String.CASE_INSENSITIVE_ORDER).apply {
        // Playlists give the labels ("Comedy", "Sci-Fi") in any case; item_genres stores the constant's name.
        GenreSelector.entries.forEach { put(it.name, it); put(it.label, it) }
    }
}
