package unnamed

import tv.solvirio.core.database.entity.ItemGenreEntity

/**
 * The genre rows (item_genres) of one title, read by GenreClassifier from [genreText], or from
 * [fallbackText] when the genre text is blank; empty when no genre is recognised.
 */
fun buildSearchRows(
    itemId: String,
    sourceId: Long,
    kind: ItemType,
    fallbackText: String?,
    genreText: String,
    syncedAt: Long,
): List<ItemGenreEntity> {
    val text = genreText.ifBlank { fallbackText ?: "" }
    if (text.isBlank()) return emptyList()
    // The classifier matches whole words of the normalised text (lower case, no punctuation).
    return GenreClassifier.classifyGenres(TextNormalizer.toSearchKey(text)).map { genre ->
        ItemGenreEntity(itemId, sourceId, kind.name, (genre as GenreSelector).name, syncedAt)
    }
}

/** The values joined with "|" (as the catalogue stores genres and cast), or null when there are none. */
fun List<String>.joinedOrNull(): String? =
    map { it.trim() }.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }?.joinToString("|")
