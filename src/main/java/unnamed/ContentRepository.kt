/*
 * ContentRepository reads movies, series and episodes from a Room-backed DatabaseHolder and syncs
 * series through the Xtream client. When the access gate allows series stitching, it fans a sync
 * out over the stitched siblings. Paged lists wrap a PagedQuery in an ItemPager. Category and
 * genre counts are built as SQL strings with variable-length placeholder lists and observed as
 * Room flows on the tables they read. Category counts apply the companion's shared defaultFilter
 * as the country filter, while genre counts fall back to defaultList when no category ids are
 * given.
 */
package unnamed

import androidx.room.util.performSuspending

import androidx.room.coroutines.createFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.network.xtream.XtreamClient
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.CategoryCountMerger as CategoryCountCombiner
import unnamed.GenreCountFlow as Collector
import unnamed.GenreSelector as ItemFilter
import unnamed.ImportFailure as Failure
import unnamed.ImportSuccess as FailureResult
import unnamed.SuspendBlockAdapter as MappedPagingFlow
import unnamed.SeriesItem as Series
import unnamed.SeriesStitchingTransform as SeriesLoadContinuation
import unnamed.StitchedSeriesLookup as ResolveLinkContinuation

/**
 * Repository providing a unified content layer from local Room cache.
 */
class ContentRepository(
    val database: DatabaseHolder,
    private val channelDao: ChannelDao,
    val sourceDao: SourceDao,
    private val xtreamClient: XtreamClient,
    private val stitchGate: AccessGate,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /** The database under the name ContentListQuery reads. */
    val dao: DatabaseHolder get() = database

    /** The Xtream client, under the name [XtreamSeriesSync] reads it by. */
    val client: XtreamClient get() = xtreamClient

    /**
     * Syncs a series; with series stitching enabled, syncs each stitched sibling and sums their counts.
     */
    suspend fun countStitchedSeries(seriesId: String): ImportResult<Int> {
        // When stitching is not allowed, only the requested series is synced and its result is
        // returned unchanged.
        if (!stitchGate.checkAccess(TuningMode.SERIES_STITCHING)) {
            return withContext(ioDispatcher, XtreamSeriesSync(this@ContentRepository, seriesId, null))
        }

        val stitches = withContext(ioDispatcher, ResolveLinkContinuation(this@ContentRepository, seriesId, null, 25))

        // With zero or one stitched entry there is nothing to sum, so the requested id is synced
        // directly rather than the single resolved sibling.
        if (stitches.size <= 1) {
            return withContext(ioDispatcher, XtreamSeriesSync(this@ContentRepository, seriesId, null))
        }

        // These accumulators let one failing sibling be recorded without discarding the counts
        // from siblings that succeeded.
        var totalEpisodes = 0
        var didFetchAny = false
        var firstError: Failure? = null

        // Siblings are synced one after another on ioDispatcher, and a failure does not stop the
        // loop.
        stitches.forEach { sibling ->
            when (val res = withContext(ioDispatcher, XtreamSeriesSync(this@ContentRepository, sibling.id, null))) {
                is FailureResult -> {
                    didFetchAny = true
                    // The result value is widened through Number before being added, so two
                    // siblings reporting 3 and 5 give a total of 8.
                    totalEpisodes += (res.value as Number).toInt()
                }
                is Failure -> {
                    // Only the first failure is kept, and later failures are dropped.
                    if (firstError == null) firstError = res
                }
            }
        }

        // Any single success wins, so a success of 4 plus a failure returns FailureResult(4). With
        // no success, the first failure is returned, and with neither outcome the result is
        // FailureResult(0).
        return when {
            didFetchAny -> FailureResult(totalEpisodes)
            else -> firstError ?: FailureResult(0)
        }
    }

    /**
     * Stitched-series observation, gated by the series-stitching access flow.
     */
    fun observeSeriesStitching(seriesId: String): PagedFlow {
        // The gate's flow for SERIES_STITCHING is merged with the series loader for this id.
        return FlowMerger.merge(
            stitchGate.filterFlow(TuningMode.SERIES_STITCHING),
            SeriesLoadContinuation(null, this, seriesId, 0),
        )
    }

    suspend fun getEpisodeById(seasonId: String): Episode? {
        // The lookup runs DatabaseQuery directly on the underlying Room database, so this cast
        // requires the holder to be a DatabaseHolderImpl. A missing row yields null.
        val entity: EpisodeEntity? = CoroutineUtils.execute((database as DatabaseHolderImpl).database, true, false, DatabaseQuery(seasonId, 27))
        return entity?.toEpisodeModel()
    }

    suspend fun getMovieById(itemId: String): Movie? {
        return database.findByKey(itemId = itemId)?.toMovieModel()
    }

    suspend fun getSeriesById(sourceId: String): Series? {
        return database.findByName(itemId = sourceId)?.toSeriesModel()
    }

    fun observeContentChanges(filterAdult: Boolean): Flow<Any?> {
        // The returned flow re-queries whenever the movies or series table changes.
        return createFlow((database as DatabaseHolderImpl).database, false, arrayOf("movies", "series"), ObserveContentQuery(filterAdult))
    }

    /**
     * Pages the items of the given categories.
     */
    fun pagedMovies(
        categoryIds: List<String>,
        includeAdult: Boolean,
        languageFilter: LanguageFilter = LanguageFilter.ALL,
        flag: Boolean = false,
        filter: ItemFilter? = null,
        sortOrder: SortOrder = SortOrder.RECENT,
    ): MappedPagingFlow {
        val config = PageConfig()
        // This differs from pagedSeries only in the trailing 0 here and 18 below, versus 1 and 19
        // there.
        val factory = PagedQuery(sortOrder, this, categoryIds, filter, includeAdult, flag, languageFilter, 0)
        val pager = ItemPager(PagingSourceFactory(4, null, factory), config)
        return MappedPagingFlow(pager.flow, 18)
    }

    /**
     * Pages the items of the given categories.
     */
    fun pagedSeries(
        categoryIds: List<String>,
        includeAdult: Boolean,
        languageFilter: LanguageFilter = LanguageFilter.ALL,
        flag: Boolean = false,
        filter: ItemFilter? = null,
        sortOrder: SortOrder = SortOrder.RECENT,
    ): MappedPagingFlow {
        val config = PageConfig()
        val factory = PagedQuery(sortOrder, this, categoryIds, filter, includeAdult, flag, languageFilter, 1)
        val pager = ItemPager(PagingSourceFactory(4, null, factory), config)
        return MappedPagingFlow(pager.flow, 19)
    }

    suspend fun getSeriesWithStitches(sourceEntityId: String): List<SeriesEntity> {
        // An unknown id gives an empty list, and a series without a stitch key stands alone.
        val primary = database.findByName(itemId = sourceEntityId) ?: return emptyList()
        val key = primary.stitchKey ?: return listOf(primary)
        val isAdult = primary.isAdult
        // Siblings are looked up by the shared stitch key together with the primary's adult flag.
        val siblings: List<SeriesEntity> = performSuspending((database as DatabaseHolderImpl).database, true, false, EntityListQuery(1, key, isAdult)) as List<SeriesEntity>
        // The primary is always present in the result: siblings [B, C] for primary A give [A, B,
        // C], and the list is left as is if A already appears.
        return if (siblings.any { it.id == primary.id }) {
            siblings
        } else {
            (listOf(primary) + siblings)
        }
    }

    fun observeCategoryCounts(mediaType: ItemType, visible: Boolean, languageFilter: LanguageFilter): Flow<Any?> {
        val languages = languageFilter.selected
        // table name and query variant
        val spec = when (mediaType) {
            // The second value of the pair is the query variant passed to LanguageQuery: 3 for
            // series and 0 for movies.
            ItemType.SERIES -> "series" to 3
            else -> "movies" to 0
        }
        // The country filter comes from the companion's defaultFilter, not from a parameter, so
        // every caller shares it.
        val noCountries = defaultFilter.selected.isEmpty()
        val countries = defaultFilter.selectedValues()
        val unknownCountry = defaultFilter.matchesAll()
        val noLanguages = languages.isEmpty()
        val selected = languageFilter.selectedLanguages()
        val showAll = languageFilter.matchesAll()
        val builder = StringBuilder()
        // Each "? = 1" is a bypass flag bound ahead of its condition. The bind order is visible,
        // noCountries, the country values, unknownCountry, noLanguages, the language values and
        // showAll, and it must match the order LanguageQuery binds.
        builder.append("\n        SELECT categoryId AS categoryId, COUNT(*) AS itemCount FROM ${spec.first}\n        WHERE categoryId IS NOT NULL\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
        // The returned placeholder count is handed to LanguageQuery so it binds exactly that many
        // country values.
        val countryCount = LanguageFilterRepository.placeholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
        SqlFragments.append(builder, "?", " = 1))", "\n", "          AND (")
        SqlFragments.append(builder, "?", " = 1", "\n", "               OR (language IS NOT NULL AND language IN (")
        val languageCount = LanguageFilterRepository.placeholders(selected, builder, "))", "\n", "               OR (language IS NULL AND ")
        SqlFragments.append(builder, "?", " = 1))", "\n", "        GROUP BY categoryId")
        val sql = LanguageFilterRepository.finish(builder, "\n", "        ")
        val raw = CoroutineUtils.createFlow((database as DatabaseHolderImpl).database, false, arrayOf(spec.first), LanguageQuery(sql, visible, noCountries, countries, countryCount, unknownCountry, noLanguages, selected, languageCount, showAll, spec.second))
        // The raw counts are combined with the channel flow for this media type's name, so the
        // output updates when either source emits.
        return channelDao.observeChannels(mediaType.name).combine(raw, CategoryCountCombiner(3, null, 3))
    }

    fun observeGenreCounts(mediaType: ItemType, filterAdult: Boolean, languageFilter: LanguageFilter, categoryIds: List<String>?): Collector {
        // Only null turns on the all-categories bypass. An empty list is replaced by defaultList
        // so the IN clause still has a placeholder, but the bypass stays off.
        val allCategories = categoryIds == null
        val queriedCategories = if (categoryIds.isNullOrEmpty()) defaultList else categoryIds
        val languages = languageFilter.selected
        val selected = languageFilter.selectedLanguages()
        val selectClause = when (mediaType) {
            ItemType.SERIES -> "\n        SELECT g.genre AS genre, COUNT(*) AS count\n        FROM item_genres g JOIN series s ON s.id = g.itemId\n        WHERE g.kind = 'SERIES'\n          AND (? = 1 OR s.categoryId IN ("
            else -> "\n        SELECT g.genre AS genre, COUNT(*) AS count\n        FROM item_genres g JOIN movies m ON m.id = g.itemId\n        WHERE g.kind = 'MOVIE'\n          AND (? = 1 OR m.categoryId IN ("
        }
        // table alias, table name and query variant
        val (alias, table, queryKind) = when (mediaType) {
            // The genre query variant is 0 for series and 1 for movies, the reverse of the
            // numbering used for category counts.
            ItemType.SERIES -> Triple("s", "series", 0)
            else -> Triple("m", "movies", 1)
        }
        val builder = StringBuilder()
        builder.append(selectClause)
        val categoryCount = LanguageFilterRepository.placeholders(queriedCategories, builder, "))", "\n", "          AND (")
        // The category, adult and language conditions use the table alias chosen above, so the
        // alias and selectClause must name the same table.
        SqlFragments.append(builder, "?", " = 1 OR $alias.isAdult = 0)", "\n", "          AND (")
        SqlFragments.append(builder, "?", " = 1", "\n", "               OR ($alias.language IS NOT NULL AND $alias.language IN (")
        val languageCount = LanguageFilterRepository.placeholders(selected, builder, "))", "\n", "               OR ($alias.language IS NULL AND ")
        SqlFragments.append(builder, "?", " = 1))", "\n", "        GROUP BY g.genre")
        val sql = LanguageFilterRepository.finish(builder, "\n", "        ")
        // The flow observes both item_genres and the joined table, so a change to either one
        // re-runs the count.
        val raw = createFlow((database as DatabaseHolderImpl).database, false, arrayOf("item_genres", table), GenreCountQuery(sql, allCategories, queriedCategories, categoryCount, filterAdult, languages.isEmpty(), selected, languageCount, languageFilter.matchesAll(), queryKind))
        return Collector(raw, 19)
    }

    companion object {
        @JvmField
        val defaultList: List<String> = listOf("")

        @JvmField
        val defaultFilter: ChannelFilter = ChannelFilter.DEFAULT

        /** [defaultFilter] under the name ContentListQuery reads. */
        val countryFilter: ChannelFilter get() = defaultFilter

        /** The companion, whose filter ContentListQuery reads. */
        fun current(): Companion = this
    }
}
