package unnamed

import tv.solvirio.core.database.entity.ItemGenreEntity

/**
 * The item_genres rows that link one movie or series to its category name and to each of its
 * comma-separated [genres], stamped with the import run [runId] (stale rows of a source are the
 * ones not stamped again). Blank names give no row.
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
    genres?.split(',')?.map { it.trim() }?.filterTo(names) { it.isNotEmpty() }
    // A name GenreClassifier finds genres in ("Comedy", "sci-fi", "FR | Comédie") is stored under their keys (COMEDY), as
    // buildSearchRows stores a series' genres and the genre lists and filters read them; any other name as it is.
    return names.flatMap { name -> GenreClassifier.classifyGenres(TextNormalizer.toSearchKey(name)).map { (it as GenreSelector).name }.ifEmpty { listOf(name) } }
        .distinct().map { ItemGenreEntity(itemId, sourceId, kind.name, it, runId) }
}
