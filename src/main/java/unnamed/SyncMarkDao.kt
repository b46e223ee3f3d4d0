package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.SyncMarkEntity

class SyncMarkDao(val database: RoomDatabase) : SyncMarkPort {
    private val insertAdapter = object : EntityInsertAdapter<SyncMarkEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sync_marks` (`name`,`sourceId`,`fingerprint`,`completedAt`,`etag`,`lastModified`,`detail`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SyncMarkEntity) {
            statement.bindText(1, entity.name)
            val _v2 = entity.sourceId
            if (_v2 == null) statement.bindNull(2) else statement.bindLong(2, _v2)
            statement.bindText(3, entity.fingerprint)
            statement.bindLong(4, entity.completedAt)
            val _v5 = entity.etag
            if (_v5 == null) statement.bindNull(5) else statement.bindText(5, _v5)
            val _v6 = entity.lastModified
            if (_v6 == null) statement.bindNull(6) else statement.bindText(6, _v6)
            val _v7 = entity.detail
            if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
        }
    }

    override suspend fun upsert(mark: SyncMarkEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, mark) }
    }

    override suspend fun findMark(name: String): SyncMarkEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM sync_marks WHERE name = ?").use {
                it.bindText(1, name)
                readSyncMarkEntity(it).firstOrNull()
            }
        }

    override suspend fun deleteMark(name: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM sync_marks WHERE name = ?").use {
                it.bindText(1, name)
                it.step()
            }
        }
    }

    override suspend fun deleteBySource(sourceId: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM sync_marks WHERE sourceId = ?").use {
                it.bindLong(1, sourceId)
                it.step()
            }
        }
    }

    private fun readSyncMarkEntity(statement: SQLiteStatement): List<SyncMarkEntity> {
        val _name = getColumnIndexOrThrow(statement, "name")
        val _sourceId = getColumnIndexOrThrow(statement, "sourceId")
        val _fingerprint = getColumnIndexOrThrow(statement, "fingerprint")
        val _completedAt = getColumnIndexOrThrow(statement, "completedAt")
        val _etag = getColumnIndexOrThrow(statement, "etag")
        val _lastModified = getColumnIndexOrThrow(statement, "lastModified")
        val _detail = getColumnIndexOrThrow(statement, "detail")
        val result = ArrayList<SyncMarkEntity>()
        while (statement.step()) {
            result.add(
                SyncMarkEntity(
                    statement.getText(_name),
                    if (statement.isNull(_sourceId)) null else statement.getLong(_sourceId),
                    statement.getText(_fingerprint),
                    statement.getLong(_completedAt),
                    if (statement.isNull(_etag)) null else statement.getText(_etag),
                    if (statement.isNull(_lastModified)) null else statement.getText(_lastModified),
                    if (statement.isNull(_detail)) null else statement.getText(_detail),
                ),
            )
        }
        return result
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
