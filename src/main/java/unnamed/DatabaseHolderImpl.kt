/*
 * Reads and writes the catalogue's movies, series, seasons, episodes and item_genres rows over the
 * database handed to EpisodeDao, partly with SQL written here and partly through helpers and query
 * tasks defined elsewhere. Reads run through performSuspending read-only and outside a
 * transaction; writes run inside a write transaction, so an exception in a batch write rolls the
 * whole batch back. The top-level bind helpers fill every column in the order of the adapters'
 * column lists, and the read helpers turn SELECT * rows into entities by column name. A sync run
 * stamps each movie and series with the run id and a content hash before the sync functions write
 * them. The later recount and stale deletes select rows by comparing syncedAt with that same run
 * id, so they must come after the run's upserts.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import tv.solvirio.core.database.SolviRioDatabase_Impl
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.ItemGenreEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeasonEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * The VOD DAO (SolviRioDatabase.vodDao): the first commit's EpisodeDao answers the movie and series
 * lookups, the per-source counts, the episodes of a set of series, stale genre-row deletes and genre
 * row writes; the other movie, series and episode reads and writes are here.
 */
class DatabaseHolderImpl(database: SolviRioDatabase_Impl) : EpisodeDao(database) {
    /** [database] under the name the first commit's count queries use. */
    val db: RoomDatabase get() = database

    /** The films' insert that leaves a stored row alone (ContentHashLookup kind 3: -1 for those). */
    internal val movieInsertAdapter = object : EntityInsertAdapter<MovieEntity>() {
        // The 26 column names and the 26 placeholders must stay in step with the positions
        // bindMovieColumns fills; adding a column means editing this list, the VALUES count and
        // the binder together.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `movies` (`id`,`sourceId`,`streamId`,`name`,`cleanName`,`year`,`posterUrl`,`backdropUrl`,`logoUrl`,`rating`,`plot`,`genres`,`castNames`,`director`,`durationSeconds`,`containerExtension`,`categoryId`,`country`,`url`,`cmd`,`trailerKey`,`isAdult`,`language`,`addedAt`,`syncedAt`,`contentHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MovieEntity) {
            bindMovieColumns(statement, entity)
        }
    }

    /** The series' insert that leaves a stored row alone (ContentHashLookup kind 4: -1 for those). */
    internal val seriesInsertAdapter = object : EntityInsertAdapter<SeriesEntity>() {
        // 28 columns and placeholders, matched one for one by bindSeriesColumns; with OR IGNORE, a
        // row whose key already exists keeps every stored value, including its counts and stamps.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `series` (`id`,`sourceId`,`seriesId`,`name`,`cleanName`,`year`,`posterUrl`,`backdropUrl`,`logoUrl`,`rating`,`plot`,`genres`,`castNames`,`director`,`categoryId`,`country`,`seasonCount`,`episodeCount`,`trailerKey`,`isAdult`,`language`,`stitchKey`,`addedAt`,`syncedAt`,`lastAirDate`,`episodesLoadedAt`,`contentHash`,`firstSeenAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
            bindSeriesColumns(statement, entity)
        }
    }

    /**
     * Room's upsert adapter tries the insert first and, when it hits a uniqueness conflict, runs
     * the update for the same entity instead, so a clash rewrites the stored season rather than
     * failing.
     */
    private val seasonUpsertAdapter = EntityUpsertAdapter<SeasonEntity>(
        object : EntityInsertAdapter<SeasonEntity>() {
        // A plain INSERT, so a conflict raises the constraint error that the upsert adapter turns
        // into the update below.
        override fun createQuery(): String =
            "INSERT INTO `seasons` (`id`,`seriesRowId`,`number`,`name`,`overview`,`posterUrl`,`episodeCount`,`airDate`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SeasonEntity) {
            bindSeasonColumns(statement, entity)
        }
    },
        object : EntityDeleteOrUpdateAdapter<SeasonEntity>() {
        // The SET part rewrites all eight columns, id included, of the row matched by series row
        // and season number.
        override fun createQuery(): String =
            "UPDATE OR ABORT `seasons` SET `id` = ?,`seriesRowId` = ?,`number` = ?,`name` = ?,`overview` = ?,`posterUrl` = ?,`episodeCount` = ?,`airDate` = ? WHERE `seriesRowId` = ? AND `number` = ?"

        override fun bind(statement: SQLiteStatement, entity: SeasonEntity) {
            bindSeasonColumns(statement, entity)
            // Positions 9 and 10 feed the WHERE clause after the eight SET values; series row
            // "s1", season 2 binds "s1" and 2 here.
            statement.bindText(9, entity.seriesRowId)
            statement.bindLong(10, entity.number.toLong())
        }
    },
    )

    /** The first commit's upsert (DatabaseOpsKt): new films are inserted, stored ones updated by MovieUpsert. */
    override suspend fun upsertMovies(movies: List<MovieEntity>) = unnamed.upsertMovies(this, movies)

    /** The first commit's upsert (DatabaseOpsKt): new series are inserted, stored ones updated by SeriesUpsert. */
    override suspend fun upsertSeries(series: List<SeriesEntity>) = unnamed.upsertSeries(this, series)

    /**
     * All seasons of the list go through one write transaction, so an exception part way through
     * leaves none of them written.
     */
    override suspend fun upsertSeasons(seasons: List<SeasonEntity>) {
        performSuspending(database, false, true) { seasonUpsertAdapter.upsert(it, seasons) }
    }

    /** Selector 29 is past DatabaseQuery's last case: its default lists the series' seasons. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSeasons(seriesRowId: String): List<SeasonEntity> =
        performSuspending(database, true, false, DatabaseQuery(seriesRowId, 29)) as List<SeasonEntity>

    /** EpisodeDao's findById and deleteById count a source's movies and series. */
    override suspend fun countMovies(sourceId: Long): Int =
        findById(sourceId) as Int

    /**
     * Same pattern as countMovies: the inherited call's result is cast to Int, so a result of
     * another type throws ClassCastException here.
     */
    override suspend fun countSeries(sourceId: Long): Int =
        deleteById(sourceId) as Int

    /**
     * Built once from the same database when the DAO is constructed.
     */
    val connectionScope = ConnectionScope(database)

    /**
     * The catalogue upgrade's reads and writes are the first commit's DAO bodies in
     * DatabaseTransactionLambda (cases 2 to 11).
     */
    override suspend fun moviesForCountryBackfill(limit: Int, offset: Int): List<CountryCandidate> =
        runDaoCase(this, "moviesForCountryBackfill", 2, limit, offset)

    /**
     * Each name and case number goes to runDaoCase as given, and the case's result is cast to the
     * declared return type without a check.
     */
    override suspend fun seriesForCountryBackfill(limit: Int, offset: Int): List<CountryCandidate> =
        runDaoCase(this, "seriesForCountryBackfill", 4, limit, offset)

    /**
     * Update cases return Unit, which is written out as the type argument because an expression
     * body gives runDaoCase nothing to infer T from.
     */
    override suspend fun setMovieCountry(id: String, country: String) = runDaoCase<Unit>(this, "setMovieCountry", 3, id, country)

    override suspend fun setSeriesCountry(id: String, country: String) = runDaoCase<Unit>(this, "setSeriesCountry", 5, id, country)

    /**
     * The id list goes in whole as the case's first argument, not one id per call.
     */
    override suspend fun setMovieLanguage(ids: List<String>, language: String) = runDaoCase<Unit>(this, "setMovieLanguage", 9, ids, language)

    override suspend fun setSeriesLanguage(ids: List<String>, language: String) = runDaoCase<Unit>(this, "setSeriesLanguage", 11, ids, language)

    override suspend fun moviesForGenreBackfill(limit: Int, offset: Int): List<ChannelSeed> =
        runDaoCase(this, "moviesForGenreBackfill", 6, limit, offset)

    override suspend fun seriesForGenreBackfill(limit: Int, offset: Int): List<ChannelSeed> =
        runDaoCase(this, "seriesForGenreBackfill", 7, limit, offset)

    /**
     * Writes one item_genres row per input, with all rows inside one transaction.
     */
    override suspend fun upsertVariants2(rows: List<GenreVariant>) {
        // Read once, so every row written by this call carries the same syncedAt.
        val now = System.currentTimeMillis()
        performSuspending(database, false, true) { connection ->
            for (row in rows) {
                // Any kind other than the SERIES enum name, an unknown one included, is looked up
                // in movies.
                val table = if (row.kind == ItemType.SERIES.name) "series" else "movies"
                // INSERT ... SELECT copies id and sourceId from the item's own row, so an itemId
                // with no row in the chosen table writes nothing. OR REPLACE overwrites an
                // existing row that clashes on an item_genres unique constraint. The table name is
                // spliced into the SQL text, and only the two literals above can reach it.
                connection.prepare(
                    "INSERT OR REPLACE INTO item_genres (itemId, sourceId, kind, genre, syncedAt) SELECT id, sourceId, ?, ?, ? FROM $table WHERE id = ?",
                ).use {
                    it.bindText(1, row.kind)
                    it.bindText(2, row.genre)
                    it.bindLong(3, now)
                    it.bindText(4, row.itemId)
                    // A fresh statement is prepared for each row and closed by use after its step.
                    it.step()
                }
            }
        }
    }

    override suspend fun moviesForLanguageBackfill(limit: Int, offset: Int): List<LanguageCandidate> =
        runDaoCase(this, "moviesForLanguageBackfill", 8, limit, offset)

    override suspend fun seriesForLanguageBackfill(limit: Int, offset: Int): List<LanguageCandidate> =
        runDaoCase(this, "seriesForLanguageBackfill", 10, limit, offset)

    /** FavoriteQueryTask 4 and 8 delete a source's movies and series. */
    override suspend fun deleteVodBySource(sourceId: Long) {
        // Both deletes share this transaction, so both take effect together or neither does.
        performSuspending(database, false, true) { connection ->
            FavoriteQueryTask(sourceId, 4).invoke(connection)
            FavoriteQueryTask(sourceId, 8).invoke(connection)
        }
    }

    /**
     * Keyset paging returns up to limit rows whose id sorts after afterId, compared as text. With
     * ids a, b, c, d and limit 2, afterId b returns c and d; passing each page's last id as the
     * next afterId visits every row once.
     */
    override suspend fun loadMoviesAfter(afterId: String, limit: Int): List<MovieEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM movies WHERE id > ? ORDER BY id LIMIT ?").use {
                it.bindText(1, afterId)
                it.bindLong(2, limit.toLong())
                readMovieEntity(it)
            }
        }

    /**
     * Same keyset paging over series as loadMoviesAfter, ordered by the text id.
     */
    override suspend fun loadSeriesAfter(afterId: String, limit: Int): List<SeriesEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM series WHERE id > ? ORDER BY id LIMIT ?").use {
                it.bindText(1, afterId)
                it.bindLong(2, limit.toLong())
                readSeriesEntity(it)
            }
        }

    /**
     * Picks the String overload's result by casting findByKey; a result of another type throws
     * ClassCastException.
     */
    override suspend fun findById(movieId: String): MovieEntity? = findByKey(movieId) as MovieEntity?

    override suspend fun findEpisodeById(episodeId: String): EpisodeEntity? =
        performSuspending(database, true, false, DatabaseQuery(episodeId, 27)) as EpisodeEntity?



    override suspend fun deleteEpisodesForSeries(seriesRowId: String) {
        // Removes every episode of the series in one write transaction; its seasons and the series
        // row itself are untouched here.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM episodes WHERE seriesRowId = ?").use {
                it.bindText(1, seriesRowId)
                it.step()
            }
        }
    }

    /**
     * Each nullable argument is wrapped in COALESCE, so null keeps the stored value and only
     * non-null arguments overwrite: posterUrl "p" with plot null sets posterUrl and keeps plot. An
     * id with no row updates nothing and raises no error.
     */
    override suspend fun updateSeriesDetails(seriesRowId: String, posterUrl: String?, backdropUrl: String?, plot: String?, genres: String?, castNames: String?, year: Int?, rating: Float?) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "UPDATE series SET posterUrl = COALESCE(?, posterUrl), backdropUrl = COALESCE(?, backdropUrl), plot = COALESCE(?, plot), genres = COALESCE(?, genres), castNames = COALESCE(?, castNames), year = COALESCE(?, year), rating = COALESCE(?, rating) WHERE id = ?",
            ).use {
                // bindArguments fills placeholders 1 to 6 in list order; year, an Int, takes the
                // Number branch and binds as a whole number, and null binds NULL.
                bindArguments(it, listOf(posterUrl, backdropUrl, plot, genres, castNames, year))
                // Rating goes to placeholder 7 as a double, and the id goes to 8, after the six
                // bound above.
                if (rating == null) it.bindNull(7) else it.bindDouble(7, rating.toDouble())
                it.bindText(8, seriesRowId)
                it.step()
            }
        }
    }

    override suspend fun replaceSearchRows(itemId: String, rows: List<ItemGenreEntity>) = deleteProfileItems(this, itemId, ArrayList(rows))

    /**
     * Sets both counts and the load time on one series in a write transaction; the counts are
     * stored as given, not counted from episodes as refreshSeries does.
     */
    override suspend fun markEpisodesLoaded(seriesRowId: String, seasonCount: Int, episodeCount: Int, loadedAt: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE series SET seasonCount = ?, episodeCount = ?, episodesLoadedAt = ? WHERE id = ?").use {
                it.bindLong(1, seasonCount.toLong())
                it.bindLong(2, episodeCount.toLong())
                it.bindLong(3, loadedAt)
                it.bindText(4, seriesRowId)
                it.step()
            }
        }
    }

    /**
     * Goes through findById(String), so it shares that method's cast.
     */
    override suspend fun getMovie(id: String): MovieEntity? = findById(id)

    override suspend fun getSeries(id: String): SeriesEntity? = findByName(id) as SeriesEntity?

    override suspend fun getEpisode(id: String): EpisodeEntity? = findEpisodeById(id)

    /**
     * Runs EntityListQuery with selector 1, the stitch key and the adult flag as a read, and casts
     * the result to a series list without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun findByStitchKey(stitchKey: String, includeAdult: Boolean): List<SeriesEntity> =
        performSuspending(database, true, false, EntityListQuery(1, stitchKey, includeAdult)) as List<SeriesEntity>

    /**
     * Builds "IN (?,?,...)" with one placeholder per id, so the SQL text depends on the list size;
     * a list longer than SQLite's bound-parameter limit makes prepare fail.
     */
    override suspend fun getGenresForItems(itemIds: List<String>): List<String?> =
        performSuspending(database, true, false) { connection ->
            val sql = StringBuilder("SELECT genre FROM item_genres WHERE itemId IN (")
            appendPlaceholders(sql, itemIds.size)
            sql.append(")")
            connection.prepare(sql.toString()).use {
                // Ids bind from position 1 in list order.
                itemIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                val genres = ArrayList<String?>()
                // Yields one entry per matching item_genres row: a genre repeats when several
                // items share it, a NULL genre becomes null, and there is no ORDER BY, so the
                // order is not fixed.
                while (it.step()) genres.add(if (it.isNull(0)) null else it.getText(0))
                genres
            }
        }

    override suspend fun touchAll(itemIds: List<String>, shownAt: Long) = insertItemImpressions(this, itemIds, shownAt)

    /**
     * FavoriteQueryTask with the cutoff and selector 5 is the whole body of one write transaction.
     */
    override suspend fun deleteUntouchedBefore(cutoff: Long) {
        performSuspending(database, false, true, FavoriteQueryTask(cutoff, 5))
    }

    /**
     * Runs caller-built SQL, which must select every movies column under the names readMovieEntity
     * looks up; otherwise the read throws before the first row.
     */
    override suspend fun queryMoviesPage(sql: String, args: List<Any?>): List<MovieEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(sql).use {
                // Each argument's type decides its bind kind (see bindArguments), and their count
                // must match the placeholders in the SQL.
                bindArguments(it, args)
                readMovieEntity(it)
            }
        }

    /**
     * Series counterpart of queryMoviesPage, with the same column and argument rules.
     */
    override suspend fun querySeriesPage(sql: String, args: List<Any?>): List<SeriesEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(sql).use {
                bindArguments(it, args)
                readSeriesEntity(it)
            }
        }

    /**
     * Hands a List<Any?> copy of the ids to the inherited overload and casts its result without a
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getEpisodesForSeries(seriesRowIds: List<String>): List<EpisodeEntity> =
        getEpisodesForSeries(ArrayList<Any?>(seriesRowIds)) as List<EpisodeEntity>

    /**
     * createFlow runs the query again and emits a new list whenever the episodes table is
     * invalidated, for example after upsertEpisodes or deleteEpisodesForSeries commits. The single
     * seriesRowId fills the one placeholder of EPISODES_OF_SERIES, and the 4 is passed on as
     * given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeEpisodes(seriesRowId: String): Flow<List<EpisodeEntity>> =
        createFlow(database, false, arrayOf("episodes"), SqlQueryFunction(EPISODES_OF_SERIES, arrayListOf(seriesRowId), 4)) as Flow<List<EpisodeEntity>>


    companion object {
        /** EpisodeDao.getEpisodesForSeries' query for one series. */
        private const val EPISODES_OF_SERIES = "\n        SELECT * FROM episodes WHERE seriesRowId IN (?)\n        ORDER BY seriesRowId ASC, seasonNumber ASC, episodeNumber ASC\n        "

        // No type converter classes are reported for this DAO.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * The first commit's syncMovies (DatabaseOpsKt) writes the batch. What its mapper sets and this tree's
     * importers leave is stamped here: the content hash (of the panel's fields), the sync run, and the added
     * time (the panel's when it sends one, else when the film first came in).
     */
    override suspend fun upsertMovies(movies: List<MovieEntity>, links: List<ItemGenreEntity>, runId: Long): Int {
        // Stored rows are read in one read-only pass before syncMovies writes anything. The hash
        // is the data-class hashCode of a copy with addedAt, syncedAt, contentHash, country and
        // language cleared, so two films that differ only in those fields hash alike, while a
        // change in any other field changes the hash.
        val stamped = performSuspending(database, true, false) { connection ->
            movies.map { movie ->
                val hash = movie.copy(addedAt = 0, syncedAt = 0, contentHash = 0, country = null, language = null).hashCode()
                // stored is null when the film has no row yet.
                val stored = storedStamp(connection, "SELECT addedAt, contentHash FROM movies WHERE id = ?", movie.id)
                // addedAt keeps the incoming value when it is positive, else the stored row's,
                // else the run id. Incoming 0 with a stored 500 gives 500, incoming 0 with no row
                // gives runId, and incoming 700 gives 700 whatever is stored. syncedAt is the run
                // id in every case, which is the value deleteStaleMovies later compares against.
                movie.copy(addedAt = movie.addedAt.takeIf { it > 0 } ?: stored?.first ?: runId, syncedAt = runId, contentHash = hash)
            }
        }
        // Links are stamped with the same run id before the batch is handed over, and syncMovies'
        // result is returned as is.
        return syncMovies(this, stamped, ArrayList(links.map { it.copy(syncedAt = runId) }), runId)
    }

    /**
     * The first commit's syncSeries (DatabaseOpsKt) writes the batch, stamped as in [upsertMovies]; a new series
     * is first seen in this run; a changed one keeps its first-seen time (and its added time when the panel sends
     * none), and SeriesUpsert keeps its counts and the details the listing leaves out. The panel's added time
     * (last_modified, which moves on when it adds an episode) counts as a change.
     */
    override suspend fun upsertSeries(series: List<SeriesEntity>, links: List<ItemGenreEntity>, runId: Long): Int {
        // The series hash clears syncedAt, contentHash, country, language, stitchKey, both counts,
        // episodesLoadedAt and firstSeenAt, but keeps addedAt and lastAirDate, so a new panel
        // added time alone gives a new hash. Each show's stored row comes from its own getSeries
        // call.
        val stamped = series.map { show ->
            val hash = show.copy(
                syncedAt = 0, contentHash = 0, country = null, language = null, stitchKey = null,
                seasonCount = 0, episodeCount = 0, episodesLoadedAt = null, firstSeenAt = 0,
            ).hashCode()
            val stored = getSeries(show.id)
            // Three cases. Suppose the stored hash is 42: an incoming hash of 42 takes the second
            // branch, 43 takes the third, and a show with no stored row takes the first.
            when {
                // A new series gets firstSeenAt and syncedAt from the run, and addedAt from the
                // panel when it is positive, else from the run id.
                stored == null -> show.copy(addedAt = show.addedAt.takeIf { it > 0 } ?: runId, firstSeenAt = runId, syncedAt = runId, contentHash = hash)
                // Unchanged content: only the hash is set, and syncedAt, addedAt and firstSeenAt
                // stay as the incoming entity carries them.
                stored.contentHash == hash -> show.copy(contentHash = hash)
                else -> show.copy(addedAt = show.addedAt.takeIf { it > 0 } ?: stored.addedAt, firstSeenAt = stored.firstSeenAt, syncedAt = runId, contentHash = hash)
            }
        }
        // Links are stamped with the run id as on the movie path, then syncSeries' result is
        // returned.
        return syncSeries(this, stamped, links.map { it.copy(syncedAt = runId) }, runId)
    }

    /**
     * Every episode is written in one write transaction. OR REPLACE deletes the clashing row and
     * inserts the new one, so any episodes column left out of this list takes its default rather
     * than its old value.
     */
    override suspend fun upsertEpisodes(episodes: List<EpisodeEntity>) {
        performSuspending(database, false, true) { connection ->
            for (episode in episodes) {
                connection.prepare(
                    "INSERT OR REPLACE INTO episodes (id, seriesRowId, sourceId, streamId, seasonNumber, episodeNumber, title, plot, stillUrl, durationSeconds, containerExtension, url, cmd, airDate, rating) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                ).use {
                    it.bindText(1, episode.id)
                    it.bindText(2, episode.seriesRowId)
                    it.bindLong(3, episode.sourceId)
                    it.bindText(4, episode.streamId)
                    it.bindLong(5, episode.seasonNumber.toLong())
                    it.bindLong(6, episode.episodeNumber.toLong())
                    it.bindText(7, episode.title)
                    // Nullable fields bind NULL explicitly; the non-null fields above bind
                    // directly.
                    if (episode.plot == null) it.bindNull(8) else it.bindText(8, episode.plot)
                    if (episode.stillUrl == null) it.bindNull(9) else it.bindText(9, episode.stillUrl)
                    it.bindLong(10, episode.durationSeconds.toLong())
                    it.bindText(11, episode.containerExtension)
                    if (episode.url == null) it.bindNull(12) else it.bindText(12, episode.url)
                    if (episode.cmd == null) it.bindNull(13) else it.bindText(13, episode.cmd)
                    if (episode.airDate == null) it.bindNull(14) else it.bindLong(14, episode.airDate)
                    // Rating is stored as a double.
                    if (episode.rating == null) it.bindNull(15) else it.bindDouble(15, episode.rating.toDouble())
                    it.step()
                }
            }
        }
    }

    /**
     * Recounts every series of the source stamped with this run from its episodes: seasons as
     * distinct seasonNumber values and episodes as all rows. Episodes in seasons 1, 1 and 2 give
     * seasonCount 2 and episodeCount 3, and a series with no episodes gets 0 and 0. Rows from
     * earlier runs are skipped, so this belongs after the run's series and episode writes.
     */
    override suspend fun refreshSeries(runId: Long, sourceId: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "UPDATE series SET seasonCount = (SELECT COUNT(DISTINCT seasonNumber) FROM episodes WHERE seriesRowId = series.id), episodeCount = (SELECT COUNT(*) FROM episodes WHERE seriesRowId = series.id), episodesLoadedAt = ? WHERE sourceId = ? AND syncedAt = ?",
            ).use {
                // runId binds twice: as the load time at position 1 and as the syncedAt filter at
                // position 3.
                it.bindLong(1, runId)
                it.bindLong(2, sourceId)
                it.bindLong(3, runId)
                it.step()
            }
        }
    }

    /**
     * Deletes the source's films whose syncedAt is below the run id, meaning those not stamped in
     * this run: with runId 10, a row at 9 goes and a row at 10 stays. Run before the run's
     * upserts, it would also remove films about to be stamped again; the result is whatever
     * deleteStale returns.
     */
    override suspend fun deleteStaleMovies(sourceId: Long, runId: Long): Int =
        deleteStale(database, "DELETE FROM movies WHERE sourceId = ? AND syncedAt < ?", sourceId, runId)

    /**
     * Same rule for series; this statement does not delete episodes or seasons of a removed
     * series.
     */
    override suspend fun deleteStaleSeries(sourceId: Long, runId: Long): Int =
        deleteStale(database, "DELETE FROM series WHERE sourceId = ? AND syncedAt < ?", sourceId, runId)

    /** EpisodeDao's updateEpisodeProgress deletes the stale item_genres rows. */
    override suspend fun deleteStaleLinks(sourceId: Long, kind: String, runId: Long) {
        updateEpisodeProgress(sourceId, kind, runId)
    }
}

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindMovieColumns(statement: SQLiteStatement, entity: MovieEntity) {
    // Positions 1 to 26 follow the column list of movieInsertAdapter's INSERT; each nullable field
    // is read into a local once and binds NULL or its value.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.sourceId)
    statement.bindText(3, entity.streamId)
    statement.bindText(4, entity.name)
    statement.bindText(5, entity.cleanName)
    val _v6 = entity.year
    if (_v6 == null) statement.bindNull(6) else statement.bindLong(6, _v6.toLong())
    val _v7 = entity.posterUrl
    if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
    val _v8 = entity.backdropUrl
    if (_v8 == null) statement.bindNull(8) else statement.bindText(8, _v8)
    val _v9 = entity.logoUrl
    if (_v9 == null) statement.bindNull(9) else statement.bindText(9, _v9)
    val _v10 = entity.rating
    if (_v10 == null) statement.bindNull(10) else statement.bindDouble(10, _v10.toDouble())
    val _v11 = entity.plot
    if (_v11 == null) statement.bindNull(11) else statement.bindText(11, _v11)
    val _v12 = entity.genres
    if (_v12 == null) statement.bindNull(12) else statement.bindText(12, _v12)
    val _v13 = entity.castNames
    if (_v13 == null) statement.bindNull(13) else statement.bindText(13, _v13)
    val _v14 = entity.director
    if (_v14 == null) statement.bindNull(14) else statement.bindText(14, _v14)
    statement.bindLong(15, entity.durationSeconds.toLong())
    statement.bindText(16, entity.containerExtension)
    val _v17 = entity.categoryId
    if (_v17 == null) statement.bindNull(17) else statement.bindText(17, _v17)
    val _v18 = entity.country
    if (_v18 == null) statement.bindNull(18) else statement.bindText(18, _v18)
    val _v19 = entity.url
    if (_v19 == null) statement.bindNull(19) else statement.bindText(19, _v19)
    val _v20 = entity.cmd
    if (_v20 == null) statement.bindNull(20) else statement.bindText(20, _v20)
    val _v21 = entity.trailerKey
    if (_v21 == null) statement.bindNull(21) else statement.bindText(21, _v21)
    // The flag is stored as 1 or 0, which readMovieEntity turns back into a Boolean by testing for
    // nonzero.
    statement.bindLong(22, if (entity.isAdult) 1L else 0L)
    val _v23 = entity.language
    if (_v23 == null) statement.bindNull(23) else statement.bindText(23, _v23)
    statement.bindLong(24, entity.addedAt)
    statement.bindLong(25, entity.syncedAt)
    // The Int hash widens to Long here, and readMovieEntity narrows it back with toInt, so the
    // stored value round-trips.
    statement.bindLong(26, entity.contentHash.toLong())
}

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindSeriesColumns(statement: SQLiteStatement, entity: SeriesEntity) {
    // Positions 1 to 28 follow seriesInsertAdapter's column list, with the same NULL handling as
    // the movie binder.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.sourceId)
    statement.bindText(3, entity.seriesId)
    statement.bindText(4, entity.name)
    statement.bindText(5, entity.cleanName)
    val _v6 = entity.year
    if (_v6 == null) statement.bindNull(6) else statement.bindLong(6, _v6.toLong())
    val _v7 = entity.posterUrl
    if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
    val _v8 = entity.backdropUrl
    if (_v8 == null) statement.bindNull(8) else statement.bindText(8, _v8)
    val _v9 = entity.logoUrl
    if (_v9 == null) statement.bindNull(9) else statement.bindText(9, _v9)
    val _v10 = entity.rating
    if (_v10 == null) statement.bindNull(10) else statement.bindDouble(10, _v10.toDouble())
    val _v11 = entity.plot
    if (_v11 == null) statement.bindNull(11) else statement.bindText(11, _v11)
    val _v12 = entity.genres
    if (_v12 == null) statement.bindNull(12) else statement.bindText(12, _v12)
    val _v13 = entity.castNames
    if (_v13 == null) statement.bindNull(13) else statement.bindText(13, _v13)
    val _v14 = entity.director
    if (_v14 == null) statement.bindNull(14) else statement.bindText(14, _v14)
    val _v15 = entity.categoryId
    if (_v15 == null) statement.bindNull(15) else statement.bindText(15, _v15)
    val _v16 = entity.country
    if (_v16 == null) statement.bindNull(16) else statement.bindText(16, _v16)
    // The counts are non-null and bind as plain whole numbers.
    statement.bindLong(17, entity.seasonCount.toLong())
    statement.bindLong(18, entity.episodeCount.toLong())
    val _v19 = entity.trailerKey
    if (_v19 == null) statement.bindNull(19) else statement.bindText(19, _v19)
    statement.bindLong(20, if (entity.isAdult) 1L else 0L)
    val _v21 = entity.language
    if (_v21 == null) statement.bindNull(21) else statement.bindText(21, _v21)
    val _v22 = entity.stitchKey
    if (_v22 == null) statement.bindNull(22) else statement.bindText(22, _v22)
    statement.bindLong(23, entity.addedAt)
    statement.bindLong(24, entity.syncedAt)
    val _v25 = entity.lastAirDate
    if (_v25 == null) statement.bindNull(25) else statement.bindLong(25, _v25)
    val _v26 = entity.episodesLoadedAt
    if (_v26 == null) statement.bindNull(26) else statement.bindLong(26, _v26)
    statement.bindLong(27, entity.contentHash.toLong())
    // firstSeenAt fills the last position, 28.
    statement.bindLong(28, entity.firstSeenAt)
}

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindSeasonColumns(statement: SQLiteStatement, entity: SeasonEntity) {
    // Fills positions 1 to 8 for both the season insert and the SET part of the update; the update
    // binds 9 and 10 itself.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.seriesRowId)
    statement.bindLong(3, entity.number.toLong())
    statement.bindText(4, entity.name)
    val _v5 = entity.overview
    if (_v5 == null) statement.bindNull(5) else statement.bindText(5, _v5)
    val _v6 = entity.posterUrl
    if (_v6 == null) statement.bindNull(6) else statement.bindText(6, _v6)
    statement.bindLong(7, entity.episodeCount.toLong())
    val _v8 = entity.airDate
    if (_v8 == null) statement.bindNull(8) else statement.bindLong(8, _v8)
}

/** The movie rows of [statement] (KeyLookup reads one and SeriesDao pages of them). */
internal fun readMovieEntity(statement: SQLiteStatement): List<MovieEntity> {
    // Columns are looked up by name, and a missing one throws, so the statement must select every
    // movies column; SELECT * works in any column order.
    val _id = getColumnIndexOrThrow(statement, "id")
    val _sourceId = getColumnIndexOrThrow(statement, "sourceId")
    val _streamId = getColumnIndexOrThrow(statement, "streamId")
    val _name = getColumnIndexOrThrow(statement, "name")
    val _cleanName = getColumnIndexOrThrow(statement, "cleanName")
    val _year = getColumnIndexOrThrow(statement, "year")
    val _posterUrl = getColumnIndexOrThrow(statement, "posterUrl")
    val _backdropUrl = getColumnIndexOrThrow(statement, "backdropUrl")
    val _logoUrl = getColumnIndexOrThrow(statement, "logoUrl")
    val _rating = getColumnIndexOrThrow(statement, "rating")
    val _plot = getColumnIndexOrThrow(statement, "plot")
    val _genres = getColumnIndexOrThrow(statement, "genres")
    val _castNames = getColumnIndexOrThrow(statement, "castNames")
    val _director = getColumnIndexOrThrow(statement, "director")
    val _durationSeconds = getColumnIndexOrThrow(statement, "durationSeconds")
    val _containerExtension = getColumnIndexOrThrow(statement, "containerExtension")
    val _categoryId = getColumnIndexOrThrow(statement, "categoryId")
    val _country = getColumnIndexOrThrow(statement, "country")
    val _url = getColumnIndexOrThrow(statement, "url")
    val _cmd = getColumnIndexOrThrow(statement, "cmd")
    val _trailerKey = getColumnIndexOrThrow(statement, "trailerKey")
    val _isAdult = getColumnIndexOrThrow(statement, "isAdult")
    val _language = getColumnIndexOrThrow(statement, "language")
    val _addedAt = getColumnIndexOrThrow(statement, "addedAt")
    val _syncedAt = getColumnIndexOrThrow(statement, "syncedAt")
    val _contentHash = getColumnIndexOrThrow(statement, "contentHash")
    // Each step moves to the next row; an empty result gives an empty list, never null.
    val result = ArrayList<MovieEntity>()
    while (statement.step()) {
        result.add(
            MovieEntity(
                statement.getText(_id),
                statement.getLong(_sourceId),
                statement.getText(_streamId),
                statement.getText(_name),
                statement.getText(_cleanName),
                if (statement.isNull(_year)) null else statement.getLong(_year).toInt(),
                if (statement.isNull(_posterUrl)) null else statement.getText(_posterUrl),
                if (statement.isNull(_backdropUrl)) null else statement.getText(_backdropUrl),
                if (statement.isNull(_logoUrl)) null else statement.getText(_logoUrl),
                if (statement.isNull(_rating)) null else statement.getDouble(_rating).toFloat(),
                if (statement.isNull(_plot)) null else statement.getText(_plot),
                if (statement.isNull(_genres)) null else statement.getText(_genres),
                if (statement.isNull(_castNames)) null else statement.getText(_castNames),
                if (statement.isNull(_director)) null else statement.getText(_director),
                statement.getLong(_durationSeconds).toInt(),
                statement.getText(_containerExtension),
                if (statement.isNull(_categoryId)) null else statement.getText(_categoryId),
                if (statement.isNull(_country)) null else statement.getText(_country),
                if (statement.isNull(_url)) null else statement.getText(_url),
                if (statement.isNull(_cmd)) null else statement.getText(_cmd),
                if (statement.isNull(_trailerKey)) null else statement.getText(_trailerKey),
                statement.getLong(_isAdult) != 0L,
                if (statement.isNull(_language)) null else statement.getText(_language),
                statement.getLong(_addedAt),
                statement.getLong(_syncedAt),
                statement.getLong(_contentHash).toInt(),
            ),
        )
    }
    return result
}

/** The series rows of [statement] (SeriesDao reads pages of them). */
internal fun readSeriesEntity(statement: SQLiteStatement): List<SeriesEntity> {
    // Looks up all 28 series columns by name; as with movies, a missing column throws before any
    // row is read.
    val _id = getColumnIndexOrThrow(statement, "id")
    val _sourceId = getColumnIndexOrThrow(statement, "sourceId")
    val _seriesId = getColumnIndexOrThrow(statement, "seriesId")
    val _name = getColumnIndexOrThrow(statement, "name")
    val _cleanName = getColumnIndexOrThrow(statement, "cleanName")
    val _year = getColumnIndexOrThrow(statement, "year")
    val _posterUrl = getColumnIndexOrThrow(statement, "posterUrl")
    val _backdropUrl = getColumnIndexOrThrow(statement, "backdropUrl")
    val _logoUrl = getColumnIndexOrThrow(statement, "logoUrl")
    val _rating = getColumnIndexOrThrow(statement, "rating")
    val _plot = getColumnIndexOrThrow(statement, "plot")
    val _genres = getColumnIndexOrThrow(statement, "genres")
    val _castNames = getColumnIndexOrThrow(statement, "castNames")
    val _director = getColumnIndexOrThrow(statement, "director")
    val _categoryId = getColumnIndexOrThrow(statement, "categoryId")
    val _country = getColumnIndexOrThrow(statement, "country")
    val _seasonCount = getColumnIndexOrThrow(statement, "seasonCount")
    val _episodeCount = getColumnIndexOrThrow(statement, "episodeCount")
    val _trailerKey = getColumnIndexOrThrow(statement, "trailerKey")
    val _isAdult = getColumnIndexOrThrow(statement, "isAdult")
    val _language = getColumnIndexOrThrow(statement, "language")
    val _stitchKey = getColumnIndexOrThrow(statement, "stitchKey")
    val _addedAt = getColumnIndexOrThrow(statement, "addedAt")
    val _syncedAt = getColumnIndexOrThrow(statement, "syncedAt")
    val _lastAirDate = getColumnIndexOrThrow(statement, "lastAirDate")
    val _episodesLoadedAt = getColumnIndexOrThrow(statement, "episodesLoadedAt")
    val _contentHash = getColumnIndexOrThrow(statement, "contentHash")
    val _firstSeenAt = getColumnIndexOrThrow(statement, "firstSeenAt")
    // Rows map in result order; rating is read as a double and narrowed to Float, and a nonzero
    // isAdult means true.
    val result = ArrayList<SeriesEntity>()
    while (statement.step()) {
        result.add(
            SeriesEntity(
                statement.getText(_id),
                statement.getLong(_sourceId),
                statement.getText(_seriesId),
                statement.getText(_name),
                statement.getText(_cleanName),
                if (statement.isNull(_year)) null else statement.getLong(_year).toInt(),
                if (statement.isNull(_posterUrl)) null else statement.getText(_posterUrl),
                if (statement.isNull(_backdropUrl)) null else statement.getText(_backdropUrl),
                if (statement.isNull(_logoUrl)) null else statement.getText(_logoUrl),
                if (statement.isNull(_rating)) null else statement.getDouble(_rating).toFloat(),
                if (statement.isNull(_plot)) null else statement.getText(_plot),
                if (statement.isNull(_genres)) null else statement.getText(_genres),
                if (statement.isNull(_castNames)) null else statement.getText(_castNames),
                if (statement.isNull(_director)) null else statement.getText(_director),
                if (statement.isNull(_categoryId)) null else statement.getText(_categoryId),
                if (statement.isNull(_country)) null else statement.getText(_country),
                statement.getLong(_seasonCount).toInt(),
                statement.getLong(_episodeCount).toInt(),
                if (statement.isNull(_trailerKey)) null else statement.getText(_trailerKey),
                statement.getLong(_isAdult) != 0L,
                if (statement.isNull(_language)) null else statement.getText(_language),
                if (statement.isNull(_stitchKey)) null else statement.getText(_stitchKey),
                statement.getLong(_addedAt),
                statement.getLong(_syncedAt),
                if (statement.isNull(_lastAirDate)) null else statement.getLong(_lastAirDate),
                if (statement.isNull(_episodesLoadedAt)) null else statement.getLong(_episodesLoadedAt),
                statement.getLong(_contentHash).toInt(),
                statement.getLong(_firstSeenAt),
            ),
        )
    }
    return result
}

/**
 * Calls one case of DatabaseTransactionLambda (the first commit's DAO method reference [name], its
 * [opcode]) on [dao] with two arguments, as the suspend function it stands for.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> runDaoCase(dao: Any, name: String, opcode: Int, first: Any?, second: Any?): T =
    suspendCoroutineUninterceptedOrReturn<Any?> {
        // The continuation goes to the case as its last argument, so the call can suspend.
        // suspendCoroutineUninterceptedOrReturn passes back whatever the case returns, a value or
        // the suspension marker. The cast to T is unchecked, so a mismatched type fails only where
        // the caller uses the result.
        DatabaseTransactionLambda(3, dao, dao.javaClass, name, "", 0, opcode).invoke(first, second, it)
    } as T

/** Binds [args] to the statement's "?" in order: null, a flag (1/0), a fraction, a whole number or text. */
internal fun bindArguments(statement: SQLiteStatement, args: List<Any?>) {
    // A value's position is its list index plus one: ["a", 4, 2.5, true, null] binds text "a" at
    // 1, long 4 at 2, double 2.5 at 3, 1 at 4 and NULL at 5. Float and Double are tested before
    // Number so they are not cut to whole numbers, and any other value binds as its toString text.
    args.forEachIndexed { index, value ->
        when (value) {
            null -> statement.bindNull(index + 1)
            is Boolean -> statement.bindLong(index + 1, if (value) 1L else 0L)
            is Float, is Double -> statement.bindDouble(index + 1, (value as Number).toDouble())
            is Number -> statement.bindLong(index + 1, value.toLong())
            else -> statement.bindText(index + 1, value.toString())
        }
    }
}
