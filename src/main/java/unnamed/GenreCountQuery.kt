package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Runs the genre count built by ContentRepository.observeGenreCounts and returns genre -> item
 * count. Arguments bind in SQL order: the "all categories" flag, the [categoryCount] category ids,
 * the adult flag, the "no language selected" flag, the [languageCount] languages and the
 * "no language" flag. [kind] tells which table was joined (0 series, 1 movies).
 */
class GenreCountQuery(
    private val sql: String,
    private val allCategories: Boolean,
    private val categoryIds: List<String>,
    private val categoryCount: Int,
    private val includeAdult: Boolean,
    private val noLanguages: Boolean,
    private val languages: List<*>,
    private val languageCount: Int,
    private val includeNoLanguage: Boolean,
    val kind: Int,
) : (SQLiteConnection) -> Map<String, Int> {
    override fun invoke(connection: SQLiteConnection): Map<String, Int> =
        connection.prepare(sql).use {
            var index = 1
            it.bindLong(index++, if (allCategories) 1L else 0L)
            for (id in categoryIds.take(categoryCount)) it.bindText(index++, id)
            it.bindLong(index++, if (includeAdult) 1L else 0L)
            it.bindLong(index++, if (noLanguages) 1L else 0L)
            for (language in languages.take(languageCount)) it.bindText(index++, language as String)
            it.bindLong(index, if (includeNoLanguage) 1L else 0L)
            val counts = LinkedHashMap<String, Int>()
            while (it.step()) counts[it.getText(0)] = it.getLong(1).toInt()
            counts
        }
}
