package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * Home's newest titles for the day's catalogue (StatsRefreshContinuation's first two queries): [kind] 0 the newest
 * films, 1 the newest series, within the profile's adult setting ([includeAdult]) and [language]s. The cutoff and
 * the day's seed StatsRefreshContinuation hands every query are read by the picks (MovieQueryCoroutine) alone.
 */
class FilteredItemQuery(
    private val repository: HomeContentRepository,
    private val includeAdult: Boolean,
    private val language: LanguageFilter,
    @Suppress("UNUSED_PARAMETER") impressionsSince: Long,
    @Suppress("UNUSED_PARAMETER") seed: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<ContentSummary> {
    override suspend fun invoke(scope: CoroutineScope): List<ContentSummary> {
        val vod = repository.catalogDao
        return if (kind == 0) {
            vod.queryMoviesPage(query("movies", NEWEST, includeAdult, language), args(includeAdult, language)).map { summary(it) }
        } else {
            vod.querySeriesPage(query("series", NEWEST, includeAdult, language), args(includeAdult, language)).map { summary(it) }
        }
    }

    companion object {
        const val ROW_SIZE = 24
        const val NEWEST = "t.addedAt DESC, t.rowid DESC"
        const val BEST_RATED = "t.rating DESC, t.addedAt DESC, t.rowid DESC"

        /** A page of [table] in [order], within the adult setting and languages. */
        fun query(table: String, order: String, includeAdult: Boolean, language: LanguageFilter): String {
            val sql = StringBuilder("SELECT t.* FROM ").append(table).append(" t WHERE (? = 1 OR t.isAdult = 0)")
            // As the catalogue's queries: a language kept, or none when "??" is kept (matchesAll).
            if (language.selected.isNotEmpty()) {
                sql.append(" AND (t.language IN (").append(language.getSelectedLanguages().joinToString(", ") { "?" }).append(") OR (t.language IS NULL AND ? = 1))")
            }
            return sql.append(" ORDER BY ").append(order).append(" LIMIT ?").toString()
        }

        /** [query]'s arguments in its order. */
        fun args(includeAdult: Boolean, language: LanguageFilter): List<Any?> {
            val args = ArrayList<Any?>()
            args += includeAdult
            if (language.selected.isNotEmpty()) args.addAll(language.getSelectedLanguages() + language.matchesAll())
            args += ROW_SIZE
            return args
        }

        fun summary(m: MovieEntity) = ContentSummary(m.rating, m.year, m.id, m.name, m.cleanName, m.posterUrl, m.backdropUrl, m.logoUrl)

        fun summary(s: SeriesEntity) = ContentSummary(s.rating, s.year, s.id, s.name, s.cleanName, s.posterUrl, s.backdropUrl, s.logoUrl)
    }
}
