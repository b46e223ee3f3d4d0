/*
 * Runs one-shot maintenance over the channel, movie and series tables, paging through rows 1000 at
 * a time and writing derived values back. The country, genre and language backfills pass DAO query
 * and setter function references into shared private paging helpers. The stitch-key, junk and
 * network routines cast the DAOs to their implementations and run batch reads and IN-list UPDATEs
 * directly on the connection scope. Each routine keeps Counter tallies across its pages and tables
 * and logs a summary at INFO level. needsUpgrade only reads the stored version marker; nothing
 * shown here runs the routines or writes the marker.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.first
import unnamed.DatabaseHolderImpl as EpisodeDao
import unnamed.LanguageUtils as LanguageCodes

/**
 * One-shot catalog maintenance routines and the version check that decides when they run.
 */
class CatalogUpgrader2(
    private val channelDao: ChannelDao,
    private val catalogDao: DatabaseHolder,
    private val networkResolver: SearchIndexer,
    private val genreClassifier: AppDependencies,
    private val languageDetector: PreferenceStore2,
    private val countryResolver: CoroutineDispatcher,
) {
    /** The settings store, under the name CatalogUpgrader.upgrade reads it by. */
    val settings: PreferenceStore2 get() = languageDetector

    /** The search index that the upgrade steps rebuild. */
    val storage: SearchIndexer get() = networkResolver

    /** The database maintenance dependencies (the upgrade's version-2 step). */
    val classifier: AppDependencies get() = genreClassifier


    /**
     * true while the stored version marker is still below 11.
     */
    suspend fun needsUpgrade(): Boolean =
        languageDetector.settings.first().catalogUpgradeVersion < 11

    /**
     * resolves and writes a country for every channel, movie and series candidate row that has none yet
     * and for which one can be resolved from its fields.
     */
    suspend fun backfillCountries() {
        // Both counters are shared by all three tables, so the log line reports combined figures.
        // total also counts rows skipped because they already have a country.
        val total = Counter()
        val resolved = Counter()

        // Passing function references lets updateInBatches drive every table with the same paging
        // loop.
        updateInBatches(total, resolved, channelDao::channelsForCountryBackfill, channelDao::setChannelCountry)
        updateInBatches(total, resolved, catalogDao::moviesForCountryBackfill, catalogDao::setMovieCountry)
        updateInBatches(
            total,
            resolved,
            catalogDao::seriesForCountryBackfill,
            catalogDao::setSeriesCountry
        )
        // logError is used here with LogLevel.INFO to emit a summary line rather than an error.
        AppLogger.logError(
            "[upgrade] ",
            "resolved a country for ${resolved.count} of ${total.count} catalog rows",
            LogLevel.INFO,
            null,
        )
    }

    /**
     * builds and stores the genre variants for every movie and series candidate row.
     */
    suspend fun backfillGenres() {
        // classified counts titles that yield at least one variant, while totalVariants counts the
        // variant rows stored. For example, three titles yielding 2, 0 and 4 variants give
        // classified 2 and totalVariants 6.
        val classified = Counter()
        val totalTitles = Counter()
        val totalVariants = Counter()

        classifyInBatches(
            totalTitles,
            totalVariants,
            classified,
            ItemType.MOVIE,
            catalogDao::moviesForGenreBackfill
        )
        classifyInBatches(
            totalTitles,
            totalVariants,
            classified,
            ItemType.SERIES,
            catalogDao::seriesForGenreBackfill
        )
        AppLogger.logError(
            "[upgrade] ",
            "classified ${classified.count} of ${totalTitles.count} titles into ${totalVariants.count} genre rows",
            LogLevel.INFO,
            null,
        )
    }

    /**
     * computes the identity keys of every channel and the stitchKey of every series whose title yields one.
     */
    suspend fun assignStitchKeys() {
        // The casts reach connectionScope on the concrete implementations; any other DAO
        // implementation makes them throw ClassCastException.
        val channel = channelDao as ChannelDaoImpl
        val episode = catalogDao as EpisodeDao

        val channelsKeyed = Counter()
        var offset = 0
        // Reads pages of BATCH rows until a short page arrives. With 2500 channels it reads
        // offsets 0, 1000 and 2000, and the 500-row page ends the loop.
        while (true) {
            val batch = channel.connectionScope.executeInTransaction(
                readOnly = true,
                exclusive = false,
                BatchQuery(offset, 0)
            )
            // When the row count is an exact multiple of 1000, the final page is empty, so it is
            // neither written nor counted.
            if (batch.isNotEmpty()) {
                val updates = batch.map { row ->
                    ChannelIdentityUpdate(
                        TitleParser.resolutionScore(row.name),
                        row.id,
                        TitleParser.titleKey(row.name),
                        TitleTags.tag(row.name),
                    )
                }
                // All identity updates for one page go through a single executeWrite call.
                channel.connectionScope.executeWrite {
                    channel.setChannelIdentities(updates)
                }
                channelsKeyed.count += batch.size
            }
            if (batch.size < BATCH) break
            offset += BATCH
        }

        val seriesKeyed = Counter()
        offset = 0
        while (true) {
            val batch = episode.connectionScope.executeInTransaction(
                readOnly = true,
                exclusive = false,
                BatchQuery(offset, 3)
            )
            // Grouping by key issues one UPDATE per key and chunk instead of one per row. Series
            // whose year and name yield a null key are neither written nor counted.
            val groups = batch.groupBy { TitleTags.seriesTag(it.year, it.name) }
            for ((key, group) in groups) {
                if (key != null) {
                    // With partial windows kept, 950 ids become chunks of 400, 400 and 150. Each
                    // statement then binds at most 401 values: the key plus the ids.
                    for (chunk in group.map { it.id }.windowed(400, 400, true)) {
                        val builder = StringBuilder("UPDATE series SET stitchKey = ? WHERE id IN (")
                        // Adds one placeholder per id in the chunk, so the IN list matches the ids
                        // bound with the statement.
                        appendPlaceholders(builder, chunk.size)
                        val markIn = builder.append(")").toString()
                        episode.connectionScope.executeInTransaction(
                            readOnly = false,
                            exclusive = true,
                            ChannelFetcher(1, markIn, key, chunk)
                        )
                    }
                    seriesKeyed.count += group.size
                }
            }
            if (batch.size < BATCH) break
            offset += BATCH
        }
        AppLogger.logError(
            "[upgrade] ",
            "keyed ${channelsKeyed.count} channels and ${seriesKeyed.count} series for the smart layer",
            LogLevel.INFO,
            null,
        )
    }

    /**
     * reads the whole channel table and sets isJunk on every channel whose name marks it as a non-channel.
     */
    suspend fun flagJunkChannels() {
        val channel = channelDao as ChannelDaoImpl
        val flagged = Counter()
        val totalChannels = Counter()
        var offset = 0
        while (true) {
            val batch = channel.connectionScope.executeInTransaction(
                readOnly = true,
                exclusive = false,
                BatchQuery(offset, 1)
            )
            // Every row read counts toward the total; flagged grows only by the rows matched
            // below.
            totalChannels.count += batch.size
            val junk = batch.filter { ChannelNames.isNonChannelName(it.name) }.map { it.id }
            if (junk.isNotEmpty()) {
                // Only sets isJunk to 1; channels that don't match keep whatever value they
                // already had.
                for (chunk in junk.windowed(400, 400, true)) {
                    val builder = StringBuilder("UPDATE channels SET isJunk = 1 WHERE id IN (")
                    appendPlaceholders(builder, chunk.size)
                    val markIn = builder.append(")").toString()
                    channel.connectionScope.executeInTransaction(
                        readOnly = false,
                        exclusive = true,
                        ChannelQuery2(chunk, 1, markIn)
                    )
                }
                flagged.count += junk.size
            }
            if (batch.size < BATCH) break
            offset += BATCH

        }
        AppLogger.logError(
            "[upgrade] ",
            "flagged ${flagged.count} of ${totalChannels.count} channels as non-channels",
            LogLevel.INFO,
            null,
        )
    }

    /**
     * resolves and writes a language for every movie and series candidate row for which one can be resolved.
     */
    suspend fun backfillLanguages() {
        val total = Counter()
        val resolved = Counter()
        updateLanguageBatches(total, resolved, catalogDao::moviesForLanguageBackfill, catalogDao::setMovieLanguage)
        updateLanguageBatches(total, resolved, catalogDao::seriesForLanguageBackfill, catalogDao::setSeriesLanguage)
        AppLogger.logError(
            "[upgrade] ",
            "resolved a language for ${resolved.count} of ${total.count} catalog rows",
            LogLevel.INFO,
            null,
        )
    }

    /**
     * writes the resolved network key of every channel, grouped by key; channels without one get a null key.
     */
    suspend fun assignNetworks() {
        val channel = channelDao as ChannelDaoImpl

        val placed = Counter()
        var offset = 0
        while (true) {
            val batch = channel.connectionScope.executeInTransaction(
                readOnly = true,
                exclusive = false,
                BatchQuery(offset, 0)
            )
            // Channels with no resolvable network fall into a null-keyed group. That group is
            // still written, which sets their networkKey to null.
            val groups =
                batch.groupBy { ChannelNameMatcher.resolveChannelId(it.name) }
            for ((network, group) in groups) {
                for (chunk in group.map { it.id }.windowed(400, 400, true)) {
                    val builder = StringBuilder("UPDATE channels SET networkKey = ? WHERE id IN (")
                    appendPlaceholders(builder, chunk.size)
                    val set = builder.append(")").toString()
                    channel.connectionScope.executeInTransaction(
                        readOnly = false,
                        exclusive = true,
                        ChannelFetcher(0, set, network, chunk)
                    )
                }
                // Only channels that got a non-null network count as placed.
                if (network != null) placed.count += group.size
            }
            if (batch.size < BATCH) break
            offset += BATCH
        }
        AppLogger.logError(
            "[upgrade] ",
            "placed ${placed.count} channels in a network",
            LogLevel.INFO,
            null,
        )
    }

    /** pages through the candidates and writes a country for each row that has none yet but resolves one. */
    private suspend fun updateInBatches(
        total: Counter,
        resolved: Counter,
        candidates: suspend (Int, Int) -> List<CountryCandidate>,
        set: suspend (id: String, country: String) -> Unit
    ) {
        var offset = 0
        while (true) {
            // The candidate query is called with the limit first and then the offset.
            val batch = candidates(BATCH, offset)
            for (row in batch) {
                // Counted before the skip, so total includes rows that already had a country.
                total.count++
                val country =
                    if (row.country != null) continue
                    else CountryCodeUtils.resolveCountryCodeWithDefaults(row.category, 1, row.name)
                // A null result means no country could be resolved; the row is left unchanged and
                // not counted as resolved.
                if (country != null) {
                    set(row.id, country); resolved.count++
                }
            }
            if (batch.size < BATCH) break
            offset += BATCH

        }
    }

    /** pages through the candidates, builds their genre variants and stores them in chunks of 400. */
    private suspend fun classifyInBatches(
        totalTitles: Counter,
        totalVariants: Counter,
        classified: Counter,
        table: ItemType,
        candidates: suspend (Int, Int) -> List<ChannelSeed>,
    ) {
        var offset = 0
        while (true) {
            val batch = candidates(BATCH, offset)
            totalTitles.count += batch.size
            // buildList flattens the variants of every title in the page into one list of rows to
            // store.
            val rows = buildList {
                for (item in batch) {
                    val variants = GenreVariants.buildVariantKeys(
                        id = item.id,
                        title = item.name,
                        kind = table,
                        country = item.country,
                        language = item.language,
                        tag = item.tag,
                    )
                    if (variants.isNotEmpty()) classified.count++
                    addAll(variants)
                }
            }
            if (rows.isNotEmpty()) {
                // Chunks of 400 bound the size of each upsert call; the last chunk holds the
                // remainder.
                for (chunk in rows.windowed(400, 400, true)) catalogDao.upsertVariants2(chunk)
                totalVariants.count += rows.size
            }
            if (batch.size < BATCH) break
            offset += BATCH

        }
    }

    /** pages through the candidates, groups them by resolved language and writes each group in chunks of 400. */
    private suspend fun updateLanguageBatches(
        total: Counter,
        resolved: Counter,
        candidates: suspend (Int, Int) -> List<LanguageCandidate>,
        set: suspend (ids: List<String>, language: String) -> Unit
    ) {
        var offset = 0
        while (true) {
            val batch = candidates(BATCH, offset)
            total.count += batch.size
            // Grouping by resolved language lets one setter call cover up to 400 ids that share
            // the same language.
            for ((language, group) in
            batch.groupBy { LanguageCodes.resolveLanguage(it.language, it.category) }) {
                // Rows whose language can't be resolved stay in total but are never written or
                // counted as resolved.
                if (language == null) continue
                for (chunk in group.map { it.id }.windowed(400, 400, true)) set(chunk, language)
                resolved.count += group.size
            }
            if (batch.size < BATCH) break
            offset += BATCH

        }
    }

    companion object {
        /**
         * Page size for every paging loop here. A page shorter than this is also the signal that
         * the table has been read to its end.
         */
        private const val BATCH = 1000
    }
}
