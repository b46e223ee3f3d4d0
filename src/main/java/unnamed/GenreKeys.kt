package unnamed

/** Genres by the name item_genres stores for them (the [GenreSelector] constant's name). */
object GenreKeys {
    @JvmField
    val byName: Map<String, GenreSelector> = GenreSelector.entries.associateBy { it.name }
}
