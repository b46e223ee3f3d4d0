/*
 * Implements the programme reads and writes on Room. One insert adapter binds all fourteen
 * programme columns, and each method runs its SQL through performSuspending: read-only for
 * queries, inside a transaction for writes. Real and synthetic programmes share one table and are
 * told apart by the isSynthetic flag, which several deletes and reads filter on. Lists of channel
 * ids become IN clauses built with one placeholder per id.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.SolviRioDatabase_Impl
import tv.solvirio.core.database.entity.ProgrammeEntity

/**
 * The EPG DAO (SolviRioDatabase.epgDao): the first commit's ProgrammeDao answers the current, next
 * and in-window programmes of a set of channels; the other guide reads and writes are here.
 */
class ProgrammeDaoImpl(database: SolviRioDatabase_Impl) : ProgrammeDao(database) {
    /**
     * Exposes the inherited database as RoomDatabase, the type performSuspending takes.
     */
    val db: RoomDatabase get() = database

    private val insertAdapter = object : EntityInsertAdapter<ProgrammeEntity>() {
        // OR REPLACE deletes any stored row that clashes on a unique key before inserting, so a
        // clash overwrites that row instead of failing the batch. An id of 0 becomes NULL through
        // nullif.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `programmes` (`id`,`channelEpgId`,`title`,`subTitle`,`description`,`startAt`,`endAt`,`category`,`iconUrl`,`seasonNumber`,`episodeNumber`,`isNew`,`rating`,`isSynthetic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProgrammeEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.channelEpgId)
            statement.bindText(3, entity.title)
            val _v4 = entity.subTitle
            if (_v4 == null) statement.bindNull(4) else statement.bindText(4, _v4)
            val _v5 = entity.description
            if (_v5 == null) statement.bindNull(5) else statement.bindText(5, _v5)
            statement.bindLong(6, entity.startAt)
            statement.bindLong(7, entity.endAt)
            val _v8 = entity.category
            if (_v8 == null) statement.bindNull(8) else statement.bindText(8, _v8)
            val _v9 = entity.iconUrl
            if (_v9 == null) statement.bindNull(9) else statement.bindText(9, _v9)
            // Season and episode numbers are widened to long, or bound as NULL when absent.
            val _v10 = entity.seasonNumber
            if (_v10 == null) statement.bindNull(10) else statement.bindLong(10, _v10.toLong())
            val _v11 = entity.episodeNumber
            if (_v11 == null) statement.bindNull(11) else statement.bindLong(11, _v11.toLong())
            // Booleans are stored as 1 or 0, the values the isSynthetic filters below compare
            // against.
            statement.bindLong(12, if (entity.isNew) 1L else 0L)
            val _v13 = entity.rating
            if (_v13 == null) statement.bindNull(13) else statement.bindText(13, _v13)
            statement.bindLong(14, if (entity.isSynthetic) 1L else 0L)
        }
    }

    override suspend fun upsertAll(programmes: List<ProgrammeEntity>) {
        // The whole list goes in one transaction, so a failure partway through writes none of it.
        performSuspending(db, false, true) { insertAdapter.insert(it, programmes) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getCurrent(channelEpgId: String, now: Long): ProgrammeEntity? =
        performSuspending(db, true, false, DatabaseQueryTask(1, now, channelEpgId)) as ProgrammeEntity?

    @Suppress("UNCHECKED_CAST")
    override suspend fun getUpcoming(channelEpgId: String, now: Long): List<ProgrammeEntity> =
        performSuspending(db, true, false, DatabaseQueryTask(0, now, channelEpgId)) as List<ProgrammeEntity>

    override suspend fun forgetGuideDownloads() {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM sync_marks WHERE name LIKE ?").use {
                // The pattern matches every sync mark whose name begins with epg:, such as epg:42.
                // SQLite's LIKE ignores ASCII case by default.
                it.bindText(1, "epg:%")
                it.step()
            }
        }
    }

    override suspend fun clearSyntheticRows() {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM programmes WHERE isSynthetic = 1").use { it.step() }
        }
    }

    override suspend fun channelEpgIdsWithRealGuide(channelEpgIds: List<String>, after: Long): List<String> {
        // Parameter 1 is after, and the ids follow it. For ids [a, b], the SQL ends IN (?,?), with
        // a bound at 2 and b at 3. DISTINCT returns each id once, however many of its programmes
        // match.
        val sql = StringBuilder("SELECT DISTINCT channelEpgId FROM programmes WHERE isSynthetic = 0 AND endAt > ? AND channelEpgId IN (")
        appendPlaceholders(sql, channelEpgIds.size)
        sql.append(")")
        return performSuspending(db, true, false) { connection ->
            connection.prepare(sql.toString()).use {
                it.bindLong(1, after)
                channelEpgIds.forEachIndexed { index, id -> it.bindText(index + 2, id) }
                val ids = ArrayList<String>()
                while (it.step()) ids.add(it.getText(0))
                ids
            }
        }
    }

    override suspend fun deleteSyntheticFor(channelEpgIds: List<String>) {
        val sql = StringBuilder("DELETE FROM programmes WHERE isSynthetic = 1 AND channelEpgId IN (")
        appendPlaceholders(sql, channelEpgIds.size)
        sql.append(")")
        performSuspending(db, false, true) { connection ->
            connection.prepare(sql.toString()).use {
                // With no leading parameter, the ids bind from position 1.
                channelEpgIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.step()
            }
        }
    }

    /** DatabaseQuery2 7, 9 and 8: ended programmes go, later descriptions are cleared, one programme by id. */
    override suspend fun deleteEndedBefore(time: Long) {
        performSuspending(db, false, true, DatabaseQuery2(time, 7))
    }

    override suspend fun lastEndAt(): Long? = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT MAX(endAt) FROM programmes WHERE isSynthetic = 0").use { if (it.step() && !it.isNull(0)) it.getLong(0) else null }
    }

    override suspend fun clearDescriptionsStartingAfter(time: Long): Int =
        performSuspending(db, false, true, DatabaseQuery2(time, 9)) as Int

    override suspend fun findById(id: Long): ProgrammeEntity? =
        performSuspending(db, true, false, DatabaseQuery2(id, 8)) as ProgrammeEntity?

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
