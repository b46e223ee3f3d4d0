package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.ProgrammeEntity

class ProgrammeDaoImpl(val db: RoomDatabase) : IoDispatchers {
    private val insertAdapter = object : EntityInsertAdapter<ProgrammeEntity>() {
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
            val _v10 = entity.seasonNumber
            if (_v10 == null) statement.bindNull(10) else statement.bindLong(10, _v10.toLong())
            val _v11 = entity.episodeNumber
            if (_v11 == null) statement.bindNull(11) else statement.bindLong(11, _v11.toLong())
            statement.bindLong(12, if (entity.isNew) 1L else 0L)
            val _v13 = entity.rating
            if (_v13 == null) statement.bindNull(13) else statement.bindText(13, _v13)
            statement.bindLong(14, if (entity.isSynthetic) 1L else 0L)
        }
    }

    override suspend fun upsertAll(programmes: List<ProgrammeEntity>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, programmes) }
    }

    override suspend fun getCurrentProgrammes(channelIds: List<String>, now: Long): List<ProgrammeEntity> {
        val sql = StringBuilder("\n        SELECT * FROM programmes\n        WHERE channelEpgId IN (")
        appendPlaceholders(sql, channelIds.size)
        sql.append(") AND startAt <= ").append("?").append(" AND endAt > ").append("?").append("\n").append("        ")
        return performSuspending(db, true, false) { connection ->
            connection.prepare(sql.toString()).use {
                channelIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.bindLong(channelIds.size + 1, now)
                it.bindLong(channelIds.size + 2, now)
                readProgrammeEntity(it)
            }
        }
    }

    override suspend fun getNextProgrammes(channelIds: List<String>, now: Long): List<ProgrammeEntity> {
        val sql = StringBuilder("\n        SELECT * FROM programmes\n        WHERE channelEpgId IN (")
        appendPlaceholders(sql, channelIds.size)
        sql.append(") AND startAt > ").append("?").append("\n")
            .append("        GROUP BY channelEpgId HAVING startAt = MIN(startAt)").append("\n").append("        ")
        return performSuspending(db, true, false) { connection ->
            connection.prepare(sql.toString()).use {
                channelIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.bindLong(channelIds.size + 1, now)
                readProgrammeEntity(it)
            }
        }
    }

    override suspend fun getProgrammesBetween(channelIds: List<String>, start: Long, end: Long): List<ProgrammeEntity> {
        val sql = StringBuilder("\n        SELECT * FROM programmes\n        WHERE channelEpgId IN (")
        appendPlaceholders(sql, channelIds.size)
        sql.append(") AND endAt > ").append("?").append(" AND startAt < ").append("?").append("\n")
            .append("        ORDER BY channelEpgId ASC, startAt ASC").append("\n").append("        ")
        return performSuspending(db, true, false) { connection ->
            connection.prepare(sql.toString()).use {
                channelIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.bindLong(channelIds.size + 1, start)
                it.bindLong(channelIds.size + 2, end)
                readProgrammeEntity(it)
            }
        }
    }

    override suspend fun getCurrent(channelEpgId: String, now: Long): ProgrammeEntity? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("\n        SELECT * FROM programmes\n        WHERE channelEpgId = ? AND startAt <= ? AND endAt > ? LIMIT 1\n        ").use {
                it.bindText(1, channelEpgId)
                it.bindLong(2, now)
                it.bindLong(3, now)
                readProgrammeEntity(it).firstOrNull()
            }
        }

    override suspend fun getUpcoming(channelEpgId: String, now: Long, limit: Int): List<ProgrammeEntity> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("\n        SELECT * FROM programmes\n        WHERE channelEpgId = ? AND endAt > ?\n        ORDER BY startAt ASC LIMIT ?\n        ").use {
                it.bindText(1, channelEpgId)
                it.bindLong(2, now)
                it.bindLong(3, limit.toLong())
                readProgrammeEntity(it)
            }
        }

    override suspend fun clearSyntheticRows() {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM programmes WHERE isSynthetic = 1").use { it.step() }
        }
    }

    override suspend fun channelEpgIdsWithRealGuide(channelEpgIds: List<String>, after: Long): List<String> {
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
                channelEpgIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
                it.step()
            }
        }
    }

    override suspend fun deleteEndedBefore(time: Long) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM programmes WHERE endAt < ?").use {
                it.bindLong(1, time)
                it.step()
            }
        }
    }

    override suspend fun clearDescriptionsStartingAfter(time: Long): Int =
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE programmes SET description = NULL WHERE startAt > ? AND description IS NOT NULL").use {
                it.bindLong(1, time)
                it.step()
                getTotalChangedRows(connection)
            }
        }

    override suspend fun findById(id: Long): ProgrammeEntity? =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM programmes WHERE id = ?").use {
                it.bindLong(1, id)
                readProgrammeEntity(it).firstOrNull()
            }
        }

    private fun readProgrammeEntity(statement: SQLiteStatement): List<ProgrammeEntity> {
        val _id = getColumnIndexOrThrow(statement, "id")
        val _channelEpgId = getColumnIndexOrThrow(statement, "channelEpgId")
        val _title = getColumnIndexOrThrow(statement, "title")
        val _subTitle = getColumnIndexOrThrow(statement, "subTitle")
        val _description = getColumnIndexOrThrow(statement, "description")
        val _startAt = getColumnIndexOrThrow(statement, "startAt")
        val _endAt = getColumnIndexOrThrow(statement, "endAt")
        val _category = getColumnIndexOrThrow(statement, "category")
        val _iconUrl = getColumnIndexOrThrow(statement, "iconUrl")
        val _seasonNumber = getColumnIndexOrThrow(statement, "seasonNumber")
        val _episodeNumber = getColumnIndexOrThrow(statement, "episodeNumber")
        val _isNew = getColumnIndexOrThrow(statement, "isNew")
        val _rating = getColumnIndexOrThrow(statement, "rating")
        val _isSynthetic = getColumnIndexOrThrow(statement, "isSynthetic")
        val result = ArrayList<ProgrammeEntity>()
        while (statement.step()) {
            result.add(
                ProgrammeEntity(
                    statement.getLong(_id),
                    statement.getText(_channelEpgId),
                    statement.getText(_title),
                    if (statement.isNull(_subTitle)) null else statement.getText(_subTitle),
                    if (statement.isNull(_description)) null else statement.getText(_description),
                    statement.getLong(_startAt),
                    statement.getLong(_endAt),
                    if (statement.isNull(_category)) null else statement.getText(_category),
                    if (statement.isNull(_iconUrl)) null else statement.getText(_iconUrl),
                    if (statement.isNull(_seasonNumber)) null else statement.getLong(_seasonNumber).toInt(),
                    if (statement.isNull(_episodeNumber)) null else statement.getLong(_episodeNumber).toInt(),
                    statement.getLong(_isNew).toInt() != 0,
                    if (statement.isNull(_rating)) null else statement.getText(_rating),
                    statement.getLong(_isSynthetic).toInt() != 0,
                ),
            )
        }
        return result
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
