package unnamed

import tv.solvirio.core.database.entity.ItemGenreEntity

/**
 * The item_genres rows that link one movie or series to its category name and to each of its
 * [genres] (split at commas, or at "|" as the genres column stores them), stamped with the import
 * run [runId] (stale rows of a source are the ones not stamped again). Blank names give no row.
 */
fun categoryLinks(
    itemId: String,
    sourceId: Long,
    kind: ItemType,
    categoryName: String?,
    genres: String?,
    runId: Long,
): List<ItemGenreEntity> {
    val names = LinkedHashSet<String>()
    categoryName?.trim()?.takeIf { it.isNotEmpty() }?.let { names.add(it) }
    genres?.split(',', '|')?.map { it.trim() }?.filterTo(names) { it.isNotEmpty() }
    // A name GenreClassifier finds genres in ("Comedy", "sci-fi", "FR | Comédie") gives their rows (COMEDY), as
    // buildSearchRows gives a series' genres and the genre lists and filters read them; any other name a row as it is.
    return names.flatMap { name ->
        buildSearchRows(itemId, sourceId, kind, null, name, runId).ifEmpty { listOf(ItemGenreEntity(itemId, sourceId, kind.name, name, runId)) }
    }.distinct()
}
