package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.ProfileEntity

/**
 * A profile read for ProfileSyncCoroutine ([kind] 2): the first stored profile, the one its country and language
 * flows fall back to when no profile has the requested id; null while none is stored.
 */
class QueryBlock(val kind: Int) : (SQLiteConnection) -> ProfileEntity? {
    override fun invoke(connection: SQLiteConnection): ProfileEntity? =
        connection.prepare("SELECT * FROM profiles ORDER BY id LIMIT 1").use { statement ->
            if (!statement.step()) return null
            ProfileEntity(
                statement.getLong(getColumnIndexOrThrow(statement, "id")),
                statement.getText(getColumnIndexOrThrow(statement, "name")),
                statement.getLong(getColumnIndexOrThrow(statement, "accentColor")).toInt(),
                statement.getLong(getColumnIndexOrThrow(statement, "isKids")) != 0L,
                getColumnIndexOrThrow(statement, "pinHash").let { if (statement.isNull(it)) null else statement.getText(it) },
                statement.getLong(getColumnIndexOrThrow(statement, "hideAdultContent")) != 0L,
                statement.getLong(getColumnIndexOrThrow(statement, "createdAt")),
                statement.getLong(getColumnIndexOrThrow(statement, "lastUsedAt")),
            )
        }
}
