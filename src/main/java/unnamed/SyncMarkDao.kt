/*
 * Room store of sync marks. upsert writes a whole row through the insert adapter. findMark and
 * deleteMark run DatabaseQuery blocks, and deleteBySource runs its own DELETE. The read goes
 * through performSuspending as read-only with no transaction, while each write is non-read-only
 * and runs inside one.
 */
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
        // INSERT OR REPLACE makes this an upsert: a row that clashes on a unique key is replaced
        // rather than rejected.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sync_marks` (`name`,`sourceId`,`fingerprint`,`completedAt`,`etag`,`lastModified`,`detail`) VALUES (?,?,?,?,?,?,?)"

        // Binds by 1-based position in the column order above. The four nullable fields bind SQL
        // NULL when they are null.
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
        performSuspending(database, true, false, DatabaseQuery(name, 24)) as SyncMarkEntity?

    override suspend fun deleteMark(name: String) {
        performSuspending(database, false, true, DatabaseQuery(name, 23))
    }

    override suspend fun deleteBySource(sourceId: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM sync_marks WHERE sourceId = ?").use {
                it.bindLong(1, sourceId)
                // A single step runs the delete, and use closes the statement even if binding or
                // stepping throws.
                it.step()
            }
        }
    }

    companion object {
        /**
         * No type converters are needed, since every column binds as text or long.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
