package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Runs the top-movies query MovieQueryCoroutine builds and reads its rows (id, name, cleanName,
 * year, posterUrl, backdropUrl, logoUrl, rating) as [ContentSummary]s. Arguments bind in SQL order:
 * the genre, the impressions cutoff, the adult flag, the "any country" flag, the [countryCount]
 * countries, the "no country" flag, the same three for languages, the seed, then [LIMIT].
 */
class MovieGenreQuery(
    private val sql: String,
    private val genre: String,
    private val impressionsSince: Long,
    private val includeAdult: Boolean,
    private val anyCountry: Boolean,
    private val countries: List<*>,
    private val countryCount: Int,
    private val includeUnknownCountry: Boolean,
    private val anyLanguage: Boolean,
    private val languages: List<*>,
    private val languageCount: Int,
    private val includeUnknownLanguage: Boolean,
    private val seed: Long,
) : (SQLiteConnection) -> List<ContentSummary> {
    override fun invoke(connection: SQLiteConnection): List<ContentSummary> =
        connection.prepare(sql).use {
            var index = 1
            it.bindText(index++, genre)
            it.bindLong(index++, impressionsSince)
            it.bindLong(index++, if (includeAdult) 1L else 0L)
            it.bindLong(index++, if (anyCountry) 1L else 0L)
            for (code in countries.take(countryCount)) it.bindText(index++, code as String)
            it.bindLong(index++, if (includeUnknownCountry) 1L else 0L)
            it.bindLong(index++, if (anyLanguage) 1L else 0L)
            for (code in languages.take(languageCount)) it.bindText(index++, code as String)
            it.bindLong(index++, if (includeUnknownLanguage) 1L else 0L)
            it.bindLong(index++, seed)
            it.bindLong(index, LIMIT)
            val rows = ArrayList<ContentSummary>()
            while (it.step()) {
                rows += ContentSummary(
                    if (it.isNull(7)) null else it.getDouble(7).toFloat(),
                    if (it.isNull(3)) null else it.getLong(3).toInt(),
                    it.getText(0),
                    it.getText(1),
                    it.getText(2),
                    if (it.isNull(4)) null else it.getText(4),
                    if (it.isNull(5)) null else it.getText(5),
                    if (it.isNull(6)) null else it.getText(6),
                )
            }
            rows
        }

    companion object {
        /** Titles kept: a home row's length. */
        const val LIMIT = 24L
    }
}
