/*
 * Loads movies for one selected genre under adult, country and language filters. It returns an
 * empty list without touching the database when no genre is set. It builds SQL with one
 * placeholder per chosen country and language code and runs it through Room's performSuspending on
 * the DAO's database. The rows are then sorted in memory with a comparator.
 */
package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ContentSummary as MediaItem
import unnamed.DatabaseHolderImpl as MovieDao_Impl
import unnamed.SortComparator as MovieRowComparator

class MovieQueryCoroutine(
    private val genre: GenreSelector?,
    private val repository: HomeContentRepository,
    private val impressionsSince: Long,
    private val seed: Long,
    private val includeAdult: Boolean,
    private val languageFilter: LanguageFilter,
) : suspend (CoroutineScope) -> List<MediaItem> {

    /** The constructor StatsRefreshContinuation calls, with the suspend lambda's completion last. */
    constructor(
        genre: GenreSelector?,
        repository: HomeContentRepository,
        impressionsSince: Long,
        seed: Long,
        includeAdult: Boolean,
        languageFilter: LanguageFilter,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(genre, repository, impressionsSince, seed, includeAdult, languageFilter)

    override suspend fun invoke(scope: CoroutineScope): List<MediaItem> {
        val selectedGenre = genre ?: return emptyList()
        val dao = repository.dao
        val genreName = selectedGenre.name
        val countryFilter = HomeContentRepository.countryFilter
        // An empty code list means any country; the flag is bound to "? = 1", which lets the
        // filter pass without checking the IN list.
        val anyCountry = countryFilter.codes.isEmpty()
        val countries = countryFilter.codeList()
        val includeUnknownCountry = countryFilter.includeUnknown()
        val anyLanguage = languageFilter.codes.isEmpty()
        val languages = languageFilter.codeList()
        val includeUnknownLanguage = languageFilter.includeUnknown()
        val movieDao = dao as MovieDao_Impl
        // Placeholders must be bound in text order. With 2 countries and 3 languages, these are:
        // genre 1, shownAt 2, adult flag 3, any-country 4, countries 5–6, unknown country 7,
        // any-language 8, languages 9–11, unknown language 12, seed 13, limit 14.
        val builder = StringBuilder("\n        SELECT m.id, m.name, m.cleanName, m.year, m.posterUrl, m.backdropUrl, m.logoUrl, m.rating\n        FROM movies m\n        JOIN item_genres g ON g.itemId = m.id AND g.genre = ? AND g.kind = 'MOVIE'\n        LEFT JOIN item_impressions i ON i.itemId = m.id AND i.shownAt > ?\n        WHERE (? = 1 OR m.isAdult = 0)\n          AND (? = 1\n               OR (m.country IS NOT NULL AND m.country IN (")
        val countryCount = countries.size
        appendPlaceholders(builder, countryCount)
        builder.append("))")
        builder.append("\n")
        builder.append("               OR (m.country IS NULL AND ")
        builder.append("?")
        builder.append(" = 1))")
        builder.append("\n")
        builder.append("          AND (")
        builder.append("?")
        builder.append(" = 1")
        builder.append("\n")
        builder.append("               OR (m.language IS NOT NULL AND m.language IN (")
        val languageCount = languages.size
        appendPlaceholders(builder, languageCount)
        builder.append("))")
        builder.append("\n")
        builder.append("               OR (m.language IS NULL AND ")
        builder.append("?")
        builder.append(" = 1))")
        builder.append("\n")
        // Movies without an impression since impressionsSince come first. Rating is then bucketed
        // by half points, so 7.3 and 7.4 both become 14. Ties are shuffled by rowid times seed
        // modulo 104729, which changes the order whenever the seed changes.
        builder.append("        ORDER BY (i.itemId IS NOT NULL) ASC,")
        builder.append("\n")
        builder.append("                 CAST(m.rating * 2 AS INTEGER) DESC,")
        builder.append("\n")
        builder.append("                 ((m.rowid * ")
        builder.append("?")
        builder.append(") % 104729) ASC")
        builder.append("\n")
        builder.append("        LIMIT ")
        builder.append("?")
        builder.append("\n")
        builder.append("        ")
        val sql = builder.toString()
        // The query runs read-only and outside a transaction, and the count arguments let the
        // binder find where each code list starts.
        val rows = performSuspending(
            movieDao.db,
            true,
            false,
            MovieGenreQuery(
                sql,
                genreName,
                impressionsSince,
                includeAdult,
                anyCountry,
                countries,
                countryCount,
                includeUnknownCountry,
                anyLanguage,
                languages,
                languageCount,
                includeUnknownLanguage,
                seed,
            ),
        )
        // The sort is stable, so this comparator sets the final order and the SQL ORDER BY mainly
        // decides which rows fall within LIMIT.
        return rows.sortedWith(MovieRowComparator(18))
    }
}
