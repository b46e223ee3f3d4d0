package unnamed

/** One genre of one movie or series, as the item_genres table stores it. */
data class GenreVariant(val itemId: String, val kind: String, val genre: String)
