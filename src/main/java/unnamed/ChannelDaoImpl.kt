/*
 * Implements the channel and category DAO directly on a RoomDatabase. One-shot reads run through
 * performSuspending read-only and outside a transaction, while writes run writable inside one, so
 * a failing batch leaves nothing behind. Observed lists use createFlow on the table they read,
 * which reruns the query when that table changes. The channel list queries share one filter
 * fragment, channelFilterSql, whose placeholder count depends on the country list, so each query
 * builds its SQL per call and binds in sequence through bindChannelFilter. The run-stamped upsert
 * compares a content hash so that unchanged rows keep their other data.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity

class ChannelDaoImpl(@JvmField val database: RoomDatabase) : ChannelDao {
    val connectionScope = ConnectionScope(database)

    /**
     * Room's upsert tries the INSERT for each entity and, on a uniqueness conflict, runs the
     * UPDATE keyed by id instead. Both statements bind through bindChannelColumns, so their column
     * lists must stay in the same order as its indexes.
     */
    private val channelUpsertAdapter = EntityUpsertAdapter<ChannelEntity>(
        object : EntityInsertAdapter<ChannelEntity>() {
        // There are 28 columns and 28 placeholders, and the order must match bindChannelColumns
        // one for one.
        override fun createQuery(): String =
            "INSERT INTO `channels` (`id`,`sourceId`,`streamId`,`name`,`cleanName`,`number`,`logoUrl`,`categoryId`,`groupTitle`,`epgChannelId`,`country`,`url`,`cmd`,`archiveDays`,`catchupMode`,`catchupSource`,`isAdult`,`isJunk`,`variantKey`,`variantRank`,`eventKey`,`networkKey`,`sortOrder`,`addedAt`,`syncedAt`,`userAgent`,`referer`,`contentHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
            bindChannelColumns(statement, entity)
        }
    },
        object : EntityDeleteOrUpdateAdapter<ChannelEntity>() {
        // SET rewrites all 28 columns, including id itself. The WHERE id is placeholder 29.
        override fun createQuery(): String =
            "UPDATE OR ABORT `channels` SET `id` = ?,`sourceId` = ?,`streamId` = ?,`name` = ?,`cleanName` = ?,`number` = ?,`logoUrl` = ?,`categoryId` = ?,`groupTitle` = ?,`epgChannelId` = ?,`country` = ?,`url` = ?,`cmd` = ?,`archiveDays` = ?,`catchupMode` = ?,`catchupSource` = ?,`isAdult` = ?,`isJunk` = ?,`variantKey` = ?,`variantRank` = ?,`eventKey` = ?,`networkKey` = ?,`sortOrder` = ?,`addedAt` = ?,`syncedAt` = ?,`userAgent` = ?,`referer` = ?,`contentHash` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
            bindChannelColumns(statement, entity)
            // Takes index 29 because the SET values fill 1 to 28.
            statement.bindText(29, entity.id)
        }
    },
    )

    /**
     * Works the same way as the channel adapter, over the ten category columns that
     * bindCategoryColumns binds in order.
     */
    private val categoryUpsertAdapter = EntityUpsertAdapter<CategoryEntity>(
        object : EntityInsertAdapter<CategoryEntity>() {
        override fun createQuery(): String =
            "INSERT INTO `categories` (`id`,`sourceId`,`kind`,`name`,`parentId`,`itemCount`,`sortOrder`,`isHidden`,`isAdult`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
            bindCategoryColumns(statement, entity)
        }
    },
        object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `categories` SET `id` = ?,`sourceId` = ?,`kind` = ?,`name` = ?,`parentId` = ?,`itemCount` = ?,`sortOrder` = ?,`isHidden` = ?,`isAdult` = ?,`syncedAt` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
            bindCategoryColumns(statement, entity)
            // Takes index 11, after the ten SET values.
            statement.bindText(11, entity.id)
        }
    },
    )

    override suspend fun upsertChannels(channels: List<ChannelEntity>) {
        // The whole list goes in one transaction, so an exception part way rolls back every row of
        // it.
        performSuspending(database, false, true) { channelUpsertAdapter.upsert(it, channels) }
    }

    override suspend fun upsertCategories(categories: List<CategoryEntity>) {
        performSuspending(database, false, true) { categoryUpsertAdapter.upsert(it, categories) }
    }

    /** [findChannel] under the name scheduleRecording calls. */
    suspend fun findById(id: String): ChannelEntity? = findChannel(id)

    /**
     * The query itself lives in DatabaseQuery under kind 0. Its untyped result is cast here.
     */
    override suspend fun findChannel(id: String): ChannelEntity? =
        performSuspending(database, true, false, DatabaseQuery(id, 0)) as ChannelEntity?

    override suspend fun getCategories(kind: String): List<CategoryEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM categories WHERE kind = ? ORDER BY sortOrder ASC, name ASC").use {
                // Rows come in sortOrder order, with name breaking ties, so two categories with
                // sortOrder 0 come out alphabetically.
                it.bindText(1, kind)
                readCategoryEntity(it)
            }
        }

    /**
     * Uses the same SQL as getCategories, run inside createFlow so that any write to categories
     * reruns it.
     */
    override fun observeByMode(kind: String): Flow<List<CategoryEntity>> =
        createFlow(database, false, arrayOf("categories")) { connection ->
            connection.prepare("SELECT * FROM categories WHERE kind = ? ORDER BY sortOrder ASC, name ASC").use {
                it.bindText(1, kind)
                readCategoryEntity(it)
            }
        }

    /**
     * A null category makes the "? IS NULL" test true, so channels of every category pass.
     */
    override fun queryPlain(adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels")) { connection ->
            queryChannels(connection, null, adultAllowed, showJunk, noCountries, countries, includeNoCountry, limit)
        }

    override fun queryByCategory(categoryId: String, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels")) { connection ->
            queryChannels(connection, categoryId, adultAllowed, showJunk, noCountries, countries, includeNoCountry, limit)
        }

    /**
     * Works like queryPlain, but each event or variant group collapses to its best member. See
     * queryGroupedChannels.
     */
    override fun queryGrouped(adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, variantCollapse: Boolean, eventGrouping: Boolean, limit: Int): Flow<List<ChannelWithBadge>> =
        createFlow(database, false, arrayOf("channels")) { connection ->
            queryGroupedChannels(connection, null, adultAllowed, showJunk, noCountries, countries, includeNoCountry, variantCollapse, eventGrouping, limit)
        }

    override fun queryGroupedByCategory(categoryId: String, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, variantCollapse: Boolean, eventGrouping: Boolean, limit: Int): Flow<List<ChannelWithBadge>> =
        createFlow(database, false, arrayOf("channels")) { connection ->
            queryGroupedChannels(connection, categoryId, adultAllowed, showJunk, noCountries, countries, includeNoCountry, variantCollapse, eventGrouping, limit)
        }

    /**
     * Is a one-shot read rather than a flow, so later channel writes do not rerun it.
     */
    override suspend fun filterChannels(adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int, offset: Int): List<ChannelEntity> =
        performSuspending(database, true, false) { connection ->
            queryChannelPage(connection, null, adultAllowed, showJunk, noCountries, countries, includeNoCountry, limit, offset)
        }

    override suspend fun filterChannelsByCategory(categoryId: String, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int, offset: Int): List<ChannelEntity> =
        performSuspending(database, true, false) { connection ->
            queryChannelPage(connection, categoryId, adultAllowed, showJunk, noCountries, countries, includeNoCountry, limit, offset)
        }

    /** [queryChannels] from row [offset]. */
    private fun queryChannelPage(connection: SQLiteConnection, categoryId: String?, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int, offset: Int): List<ChannelEntity> {
        // The SQL is rebuilt on each call because the IN list has one placeholder per country: two
        // countries give IN (?,?). With none the list is empty, which SQLite accepts and never
        // matches, so only noCountries or includeNoCountry admit rows.
        val sql = "SELECT * FROM channels\n        WHERE (? IS NULL OR categoryId = ?)\n" + channelFilterSql(countries.size) +
            "\n        ORDER BY sortOrder ASC, name ASC LIMIT ? OFFSET ?"
        return connection.prepare(sql).use {
            // The category goes into both placeholders of "? IS NULL OR categoryId = ?". Null in
            // both lets every category through.
            if (categoryId == null) it.bindNull(1) else it.bindText(1, categoryId)
            if (categoryId == null) it.bindNull(2) else it.bindText(2, categoryId)
            // The filter takes indexes from 3 on. With two countries: 3 adult, 4 junk, 5
            // noCountries, 6 and 7 the countries, 8 no-country, so next is 9.
            val next = bindChannelFilter(it, 3, adultAllowed, showJunk, noCountries, countries, includeNoCountry)
            // LIMIT then OFFSET take next and next + 1 (9 and 10 in the example above). This order
            // must match the SQL.
            it.bindLong(next, limit.toLong())
            it.bindLong(next + 1, offset.toLong())
            readChannelEntity(it)
        }
    }

    /**
     * Works like queryChannelPage without OFFSET. The caller's flow reruns it on every channel
     * change.
     */
    private fun queryChannels(connection: SQLiteConnection, categoryId: String?, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, limit: Int): List<ChannelEntity> {
        val sql = "SELECT * FROM channels\n        WHERE (? IS NULL OR categoryId = ?)\n" + channelFilterSql(countries.size) +
            "\n        ORDER BY sortOrder ASC, name ASC LIMIT ?"
        return connection.prepare(sql).use {
            if (categoryId == null) it.bindNull(1) else it.bindText(1, categoryId)
            if (categoryId == null) it.bindNull(2) else it.bindText(2, categoryId)
            val next = bindChannelFilter(it, 3, adultAllowed, showJunk, noCountries, countries, includeNoCountry)
            it.bindLong(next, limit.toLong())
            readChannelEntity(it)
        }
    }

    /**
     * The inner select gives each row a group key. It is 'e:' plus eventKey when event grouping is
     * on, else 'v:' plus variantKey when variant collapse is on, else 'c:' plus id, so ungrouped
     * channels stand alone. The prefixes keep an event key from meeting a variant key or id of the
     * same text. The window counts each group and ranks its members by variantRank descending,
     * then cleanName, then id. The outer select keeps rank 1. The filter applies before grouping,
     * so memberCount counts only members that pass, and LIMIT counts groups. For example, event X
     * with ranks 5, 3 and 3 gives one row, the rank 5 channel, with memberCount 3.
     */
    private fun queryGroupedChannels(connection: SQLiteConnection, categoryId: String?, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean, variantCollapse: Boolean, eventGrouping: Boolean, limit: Int): List<ChannelWithBadge> {
        val sql = "SELECT * FROM (\n" +
            "    SELECT c.*, COUNT(*) OVER (PARTITION BY grp) AS memberCount,\n" +
            "        ROW_NUMBER() OVER (PARTITION BY grp ORDER BY variantRank DESC, cleanName ASC, id ASC) AS groupRank\n" +
            "    FROM (SELECT *, CASE WHEN ? = 1 AND eventKey IS NOT NULL THEN 'e:' || eventKey\n" +
            "                         WHEN ? = 1 AND variantKey IS NOT NULL THEN 'v:' || variantKey\n" +
            "                         ELSE 'c:' || id END AS grp\n" +
            "        FROM channels\n        WHERE (? IS NULL OR categoryId = ?)\n" + channelFilterSql(countries.size) + ") c\n" +
            ") WHERE groupRank = 1 ORDER BY sortOrder ASC, name ASC LIMIT ?"
        return connection.prepare(sql).use {
            // Event grouping is bound first, matching the CASE order, so when both flags are set
            // an eventKey wins over a variantKey.
            it.bindLong(1, if (eventGrouping) 1L else 0L)
            it.bindLong(2, if (variantCollapse) 1L else 0L)
            // The category placeholders come after the two flags here, at 3 and 4.
            if (categoryId == null) it.bindNull(3) else it.bindText(3, categoryId)
            if (categoryId == null) it.bindNull(4) else it.bindText(4, categoryId)
            val next = bindChannelFilter(it, 5, adultAllowed, showJunk, noCountries, countries, includeNoCountry)
            it.bindLong(next, limit.toLong())
            // members and rows fill in step, so members[i] is the group size of rows[i].
            val members = ArrayList<Int>()
            // The memberCount index is looked up once, from the prepared statement's columns,
            // before any row is stepped.
            val memberCount = getColumnIndexOrThrow(it, "memberCount")
            val rows = ArrayList<ChannelEntity>()
            while (it.step()) {
                members.add(it.getLong(memberCount).toInt())
                // readChannelRow finds columns by name, so the extra grp, memberCount and
                // groupRank columns do not disturb it.
                rows.add(readChannelRow(it))
            }
            rows.mapIndexed { index, row -> ChannelWithBadge(row, members[index]) }
        }
    }

    /** The shared channel filter's clauses, with [countryCount] country placeholders. */
    private fun channelFilterSql(countryCount: Int): String =
        "          AND (? = 1 OR isAdult = 0)\n          AND (? = 1 OR isJunk = 0)\n          AND (? = 1\n" +
            "               OR (country IS NOT NULL AND country IN (" + List(countryCount) { "?" }.joinToString(",") + "))\n" +
            "               OR (country IS NULL AND ? = 1))"

    /** Binds [channelFilterSql]'s values from index [start]; returns the next free index. */
    private fun bindChannelFilter(statement: SQLiteStatement, start: Int, adultAllowed: Boolean, showJunk: Boolean, noCountries: Boolean, countries: List<String>, includeNoCountry: Boolean): Int {
        var index = start
        // Binds in the order of channelFilterSql's placeholders: adult, junk, all-countries, each
        // country, then no-country.
        statement.bindLong(index++, if (adultAllowed) 1L else 0L)
        statement.bindLong(index++, if (showJunk) 1L else 0L)
        statement.bindLong(index++, if (noCountries) 1L else 0L)
        for (country in countries) statement.bindText(index++, country)
        // The no-country flag's index moves with the number of countries, because it is bound
        // after them.
        statement.bindLong(index++, if (includeNoCountry) 1L else 0L)
        // Returns the first unused index, which the caller uses for LIMIT and, in pages, OFFSET.
        return index
    }

    /**
     * Column indexes are looked up by name for every row. parentId is the only nullable column,
     * and integer flags become true when they are non-zero.
     */
    private fun readCategoryEntity(statement: SQLiteStatement): List<CategoryEntity> {
        val result = ArrayList<CategoryEntity>()
        while (statement.step()) {
            result.add(
                CategoryEntity(
                    statement.getText(getColumnIndexOrThrow(statement, "id")),
                    statement.getLong(getColumnIndexOrThrow(statement, "sourceId")),
                    statement.getText(getColumnIndexOrThrow(statement, "kind")),
                    statement.getText(getColumnIndexOrThrow(statement, "name")),
                    getColumnIndexOrThrow(statement, "parentId").let { c -> if (statement.isNull(c)) null else statement.getText(c) },
                    statement.getLong(getColumnIndexOrThrow(statement, "itemCount")).toInt(),
                    statement.getLong(getColumnIndexOrThrow(statement, "sortOrder")).toInt(),
                    statement.getLong(getColumnIndexOrThrow(statement, "isHidden")).toInt() != 0,
                    statement.getLong(getColumnIndexOrThrow(statement, "isAdult")).toInt() != 0,
                    statement.getLong(getColumnIndexOrThrow(statement, "syncedAt")),
                ),
            )
        }
        return result
    }

    /**
     * Candidates must share the variant key, not be the excluded channel, not be junk, and belong
     * to a source with enabled = 1.
     */
    override suspend fun findEnabledVariants(variantKey: String, excludeId: String, hideAdult: Boolean): List<ChannelEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT * FROM channels WHERE variantKey = ? AND id != ? AND isJunk = 0 AND (? = 0 OR isAdult = 0)" +
                    " AND sourceId IN (SELECT id FROM sources WHERE enabled = 1)" +
                    " ORDER BY variantRank DESC, cleanName ASC, id ASC",
            ).use {
                it.bindText(1, variantKey)
                it.bindText(2, excludeId)
                // "? = 0 OR isAdult = 0" lets everything through when hideAdult is false. When it
                // is true, only non-adult rows pass. This is the reverse polarity of adultAllowed
                // in the shared channel filter.
                it.bindLong(3, if (hideAdult) 1L else 0L)
                readChannelEntity(it)
            }
        }

    /**
     * Reads every channel of the source with no limit, in list order.
     */
    override suspend fun getBySource(sourceId: Long): List<ChannelEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM channels WHERE sourceId = ? ORDER BY sortOrder ASC, name ASC").use {
                it.bindLong(1, sourceId)
                readChannelEntity(it)
            }
        }

    /**
     * Returns a fixed 200 rows per call, in rowid order, so the following page starts at offset +
     * 200. A short or empty page marks the end.
     */
    override suspend fun page(offset: Int): List<ChannelEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM channels ORDER BY rowid LIMIT 200 OFFSET ?").use {
                it.bindLong(1, offset.toLong())
                readChannelEntity(it)
            }
        }

    /**
     * Keyset paging: pass the last id of the previous page to get the next one. Unlike offset
     * paging, this does not rescan the skipped rows.
     */
    override suspend fun loadChannelsAfter(afterId: String, limit: Int): List<ChannelEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM channels WHERE id > ? ORDER BY id LIMIT ?").use {
                it.bindText(1, afterId)
                it.bindLong(2, limit.toLong())
                readChannelEntity(it)
            }
        }

    /**
     * DISTINCT removes EPG ids that several channels share. Both null and empty ids are excluded.
     */
    override suspend fun epgChannelIds(): List<String> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT DISTINCT epgChannelId FROM channels WHERE epgChannelId IS NOT NULL AND epgChannelId != ''").use {
                val ids = ArrayList<String>()
                // Column 0 is the only column the SELECT returns.
                while (it.step()) ids.add(it.getText(0))
                ids
            }
        }

    /** The catalogue upgrade's read and write: DatabaseTransactionLambda's cases 0 and 1. */
    override suspend fun channelsForCountryBackfill(limit: Int, offset: Int): List<CountryCandidate> =
        runDaoCase(this, "channelsForCountryBackfill", 0, limit, offset)

    /**
     * Runs through runDaoCase as case 1, with the id and country as arguments.
     */
    override suspend fun setChannelCountry(id: String, country: String) = runDaoCase<Unit>(this, "setChannelCountry", 1, id, country)

    /** Stores the variant key, variant rank and event key of each channel. */
    suspend fun setChannelIdentities(updates: List<ChannelIdentityUpdate>) {
        // One prepared statement serves every update, and all the updates share one transaction.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE channels SET variantKey = ?, variantRank = ?, eventKey = ? WHERE id = ?").use {
                for (update in updates) {
                    // A statement that has been stepped must be reset before it runs again. All
                    // four values are rebound each time, so nothing carries over from the previous
                    // update.
                    it.reset()
                    if (update.variantKey == null) it.bindNull(1) else it.bindText(1, update.variantKey)
                    it.bindLong(2, update.variantRank.toLong())
                    if (update.eventKey == null) it.bindNull(3) else it.bindText(3, update.eventKey)
                    it.bindText(4, update.channelId)
                    // Executes this update. An id that matches no channel changes nothing and
                    // raises no error.
                    it.step()
                }
            }
        }
    }

    /** DatabaseQuery2 2, 5 and 4: a source's channel count and delete, a profile's favourite channels. */
    override suspend fun countBySource(sourceId: Long): Int =
        performSuspending(database, true, false, DatabaseQuery2(sourceId, 2)) as Int

    /**
     * The delete runs through DatabaseQuery2 as kind 5, in a writable transaction.
     */
    override suspend fun deleteBySource(sourceId: Long) {
        performSuspending(database, false, true, DatabaseQuery2(sourceId, 5))
    }

    /**
     * DatabaseQuery2 kind 4 returns an untyped result, so it is cast unchecked to the channel
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getFavoriteChannels(profileId: Long): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseQuery2(profileId, 4)) as List<ChannelEntity>

    /** Every channel row of [statement] (ChannelVariantQuery reads its rows with it). */
    fun readChannels(statement: SQLiteStatement): List<ChannelEntity> = readChannelEntity(statement)

    /**
     * Steps until the statement has no more rows and turns each row into a ChannelEntity.
     */
    private fun readChannelEntity(statement: SQLiteStatement): List<ChannelEntity> {
        val result = ArrayList<ChannelEntity>()
        while (statement.step()) result.add(readChannelRow(statement))
        return result
    }

    /** The channel on the statement's current row. */
    private fun readChannelRow(statement: SQLiteStatement): ChannelEntity {
        // Looks up every index by name, so the reader works for SELECT * and for wider rows such
        // as the grouped query's.
        val _id = getColumnIndexOrThrow(statement, "id")
        val _sourceId = getColumnIndexOrThrow(statement, "sourceId")
        val _streamId = getColumnIndexOrThrow(statement, "streamId")
        val _name = getColumnIndexOrThrow(statement, "name")
        val _cleanName = getColumnIndexOrThrow(statement, "cleanName")
        val _number = getColumnIndexOrThrow(statement, "number")
        val _logoUrl = getColumnIndexOrThrow(statement, "logoUrl")
        val _categoryId = getColumnIndexOrThrow(statement, "categoryId")
        val _groupTitle = getColumnIndexOrThrow(statement, "groupTitle")
        val _epgChannelId = getColumnIndexOrThrow(statement, "epgChannelId")
        val _country = getColumnIndexOrThrow(statement, "country")
        val _url = getColumnIndexOrThrow(statement, "url")
        val _cmd = getColumnIndexOrThrow(statement, "cmd")
        val _archiveDays = getColumnIndexOrThrow(statement, "archiveDays")
        val _catchupMode = getColumnIndexOrThrow(statement, "catchupMode")
        val _catchupSource = getColumnIndexOrThrow(statement, "catchupSource")
        val _isAdult = getColumnIndexOrThrow(statement, "isAdult")
        val _isJunk = getColumnIndexOrThrow(statement, "isJunk")
        val _variantKey = getColumnIndexOrThrow(statement, "variantKey")
        val _variantRank = getColumnIndexOrThrow(statement, "variantRank")
        val _eventKey = getColumnIndexOrThrow(statement, "eventKey")
        val _networkKey = getColumnIndexOrThrow(statement, "networkKey")
        val _sortOrder = getColumnIndexOrThrow(statement, "sortOrder")
        val _addedAt = getColumnIndexOrThrow(statement, "addedAt")
        val _syncedAt = getColumnIndexOrThrow(statement, "syncedAt")
        val _userAgent = getColumnIndexOrThrow(statement, "userAgent")
        val _referer = getColumnIndexOrThrow(statement, "referer")
        val _contentHash = getColumnIndexOrThrow(statement, "contentHash")
        // Arguments follow ChannelEntity's constructor order. Nullable columns map SQL NULL to
        // null, and integer flags become true when they are non-zero.
        return ChannelEntity(
            statement.getText(_id),
            statement.getLong(_sourceId),
            statement.getText(_streamId),
            statement.getText(_name),
            statement.getText(_cleanName),
            if (statement.isNull(_number)) null else statement.getLong(_number).toInt(),
            if (statement.isNull(_logoUrl)) null else statement.getText(_logoUrl),
            if (statement.isNull(_categoryId)) null else statement.getText(_categoryId),
            if (statement.isNull(_groupTitle)) null else statement.getText(_groupTitle),
            if (statement.isNull(_epgChannelId)) null else statement.getText(_epgChannelId),
            if (statement.isNull(_country)) null else statement.getText(_country),
            if (statement.isNull(_url)) null else statement.getText(_url),
            if (statement.isNull(_cmd)) null else statement.getText(_cmd),
            statement.getLong(_archiveDays).toInt(),
            if (statement.isNull(_catchupMode)) null else statement.getText(_catchupMode),
            if (statement.isNull(_catchupSource)) null else statement.getText(_catchupSource),
            statement.getLong(_isAdult).toInt() != 0,
            statement.getLong(_isJunk).toInt() != 0,
            if (statement.isNull(_variantKey)) null else statement.getText(_variantKey),
            statement.getLong(_variantRank).toInt(),
            if (statement.isNull(_eventKey)) null else statement.getText(_eventKey),
            if (statement.isNull(_networkKey)) null else statement.getText(_networkKey),
            statement.getLong(_sortOrder).toInt(),
            statement.getLong(_addedAt),
            statement.getLong(_syncedAt),
            if (statement.isNull(_userAgent)) null else statement.getText(_userAgent),
            if (statement.isNull(_referer)) null else statement.getText(_referer),
            statement.getLong(_contentHash).toInt(),
        )
    }

    companion object {
        /**
         * Reports that this DAO needs no type converters from the database.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    override suspend fun upsertChannels(channels: List<ChannelEntity>, runId: Long): List<String> =
        performSuspending(database, false, true) { connection ->
            val changed = ArrayList<String>()
            val written = ArrayList<ChannelEntity>()
            for (channel in channels) {
                // The hash is taken with addedAt, syncedAt and contentHash set to 0, so it covers
                // only the channel's content: two rows that differ only in their stamps hash
                // alike.
                val hash = channel.copy(addedAt = 0, syncedAt = 0, contentHash = 0).hashCode()
                // Yields null when no stored row has this id, meaning the channel is new.
                val stored = storedStamp(connection, "SELECT addedAt, contentHash FROM channels WHERE id = ?", channel.id)
                // A matching stored hash means the provider's content did not change.
                if (stored != null && stored.second == hash) {
                    // Unchanged: only the stamp moves, so enrichment written since stays.
                    connection.prepare("UPDATE channels SET syncedAt = ? WHERE id = ?").use {
                        it.bindLong(1, runId)
                        it.bindText(2, channel.id)
                        it.step()
                    }
                } else {
                    changed.add(channel.id)
                    // New rows take runId as addedAt, while changed rows keep their stored
                    // addedAt. For example, a channel first written by run 100 and changed in run
                    // 200 gets addedAt 100 and syncedAt 200.
                    written.add(channel.copy(addedAt = stored?.first ?: runId, syncedAt = runId, contentHash = hash))
                }
            }
            // The new and changed rows are upserted in one batch after the loop, inside the same
            // transaction as the stamp updates.
            channelUpsertAdapter.upsert(connection, written)
            // The returned ids cover both new and changed channels.
            changed
        }

    /**
     * "syncedAt < ?" removes rows stamped by earlier runs. Rows stamped by this run or a later one
     * stay.
     */
    override suspend fun deleteStaleChannels(sourceId: Long, runId: Long): Int =
        deleteStale(database, "DELETE FROM channels WHERE sourceId = ? AND syncedAt < ?", sourceId, runId)

    override suspend fun deleteStaleCategories(sourceId: Long, runId: Long): Int =
        deleteStale(database, "DELETE FROM categories WHERE sourceId = ? AND syncedAt < ?", sourceId, runId)

    /**
     * Works like the two-argument overload but is limited to one kind, so for example a live
     * import does not drop the movie categories.
     */
    override suspend fun deleteStaleCategories(kind: String, sourceId: Long, runId: Long): Int =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM categories WHERE kind = ? AND sourceId = ? AND syncedAt < ?").use {
                it.bindText(1, kind)
                it.bindLong(2, sourceId)
                it.bindLong(3, runId)
                it.step()
            }
            // The count is read on the same connection right after the DELETE, so it reports what
            // that statement removed.
            changedRows(connection)
        }

    /**
     * Links are checked against the table that matches their kind. Rows of any other kind are left
     * alone.
     */
    override suspend fun removeOrphans(): Int =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM item_genres WHERE (kind = 'MOVIE' AND itemId NOT IN (SELECT id FROM movies)) OR (kind = 'SERIES' AND itemId NOT IN (SELECT id FROM series))").use {
                it.step()
            }
            changedRows(connection)
        }
}

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindChannelColumns(statement: SQLiteStatement, entity: ChannelEntity) {
    // Indexes 1 to 28 follow the column lists of both the INSERT and the UPDATE, so a new column
    // must be added in all three places.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.sourceId)
    statement.bindText(3, entity.streamId)
    statement.bindText(4, entity.name)
    statement.bindText(5, entity.cleanName)
    // Nullable properties are read into locals so that the null check and the bind see the same
    // value.
    val _v6 = entity.number
    if (_v6 == null) statement.bindNull(6) else statement.bindLong(6, _v6.toLong())
    val _v7 = entity.logoUrl
    if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
    val _v8 = entity.categoryId
    if (_v8 == null) statement.bindNull(8) else statement.bindText(8, _v8)
    val _v9 = entity.groupTitle
    if (_v9 == null) statement.bindNull(9) else statement.bindText(9, _v9)
    val _v10 = entity.epgChannelId
    if (_v10 == null) statement.bindNull(10) else statement.bindText(10, _v10)
    val _v11 = entity.country
    if (_v11 == null) statement.bindNull(11) else statement.bindText(11, _v11)
    val _v12 = entity.url
    if (_v12 == null) statement.bindNull(12) else statement.bindText(12, _v12)
    val _v13 = entity.cmd
    if (_v13 == null) statement.bindNull(13) else statement.bindText(13, _v13)
    statement.bindLong(14, entity.archiveDays.toLong())
    val _v15 = entity.catchupMode
    if (_v15 == null) statement.bindNull(15) else statement.bindText(15, _v15)
    val _v16 = entity.catchupSource
    if (_v16 == null) statement.bindNull(16) else statement.bindText(16, _v16)
    statement.bindLong(17, if (entity.isAdult) 1L else 0L)
    statement.bindLong(18, if (entity.isJunk) 1L else 0L)
    val _v19 = entity.variantKey
    if (_v19 == null) statement.bindNull(19) else statement.bindText(19, _v19)
    statement.bindLong(20, entity.variantRank.toLong())
    val _v21 = entity.eventKey
    if (_v21 == null) statement.bindNull(21) else statement.bindText(21, _v21)
    val _v22 = entity.networkKey
    if (_v22 == null) statement.bindNull(22) else statement.bindText(22, _v22)
    statement.bindLong(23, entity.sortOrder.toLong())
    statement.bindLong(24, entity.addedAt)
    statement.bindLong(25, entity.syncedAt)
    val _v26 = entity.userAgent
    if (_v26 == null) statement.bindNull(26) else statement.bindText(26, _v26)
    val _v27 = entity.referer
    if (_v27 == null) statement.bindNull(27) else statement.bindText(27, _v27)
    // The Int hash is widened to Long for the bind, and readChannelRow narrows it back with toInt.
    statement.bindLong(28, entity.contentHash.toLong())
}

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindCategoryColumns(statement: SQLiteStatement, entity: CategoryEntity) {
    // Indexes 1 to 10 follow the category INSERT and UPDATE column lists.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.sourceId)
    statement.bindText(3, entity.kind)
    statement.bindText(4, entity.name)
    val _v5 = entity.parentId
    if (_v5 == null) statement.bindNull(5) else statement.bindText(5, _v5)
    statement.bindLong(6, entity.itemCount.toLong())
    statement.bindLong(7, entity.sortOrder.toLong())
    statement.bindLong(8, if (entity.isHidden) 1L else 0L)
    statement.bindLong(9, if (entity.isAdult) 1L else 0L)
    // syncedAt is the import run's stamp, which deleteStaleCategories compares against.
    statement.bindLong(10, entity.syncedAt)
}
