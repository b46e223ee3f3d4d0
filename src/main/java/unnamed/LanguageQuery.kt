package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Runs the movie or series category count built by ContentRepository.observeCategoryCounts and
 * returns categoryId -> item count. Arguments bind in the order the SQL writes them: the adult
 * flag, the "no country selected" flag, the [countryCount] country codes, the "no country" flag,
 * the "no language selected" flag, the [languageCount] languages and the "no language" flag.
 * [table] tells which table was counted (0 movies, 3 series).
 */
class LanguageQuery(
    private val sql: String,
    private val includeAdult: Boolean,
    private val noCountries: Boolean,
    private val countries: List<String>,
    private val countryCount: Int,
    private val includeNoCountry: Boolean,
    private val noLanguages: Boolean,
    private val languages: List<*>,
    private val languageCount: Int,
    private val includeNoLanguage: Boolean,
    val table: Int,
) : (SQLiteConnection) -> Map<String, Int> {
    override fun invoke(connection: SQLiteConnection): Map<String, Int> =
        connection.prepare(sql).use {
            var index = 1
            it.bindLong(index++, if (includeAdult) 1L else 0L)
            it.bindLong(index++, if (noCountries) 1L else 0L)
            for (code in countries.take(countryCount)) it.bindText(index++, code)
            it.bindLong(index++, if (includeNoCountry) 1L else 0L)
            it.bindLong(index++, if (noLanguages) 1L else 0L)
            for (language in languages.take(languageCount)) it.bindText(index++, language as String)
            it.bindLong(index, if (includeNoLanguage) 1L else 0L)
            val counts = LinkedHashMap<String, Int>()
            while (it.step()) counts[it.getText(0)] = it.getLong(1).toInt()
            counts
        }
}
