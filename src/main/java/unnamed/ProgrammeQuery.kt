/*
 * Runs one programme guide query on a SQLite connection and turns every row it returns into a
 * ProgrammeEntity. invoke prepares sql, binds the channel ids and then the time now, and passes
 * the statement to readProgrammeEntity, which steps through the rows. use closes the statement
 * afterwards, also when reading throws. The positions of the now bindings come from count, so
 * count has to equal the number of ids for now to land right after the last id.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import tv.solvirio.core.database.entity.ProgrammeEntity

/**
 * ProgrammeDao's per-channel guide query: [sql] with [channelIds] bound first (there are [count]),
 * then [now] once for the next programmes ([kind] 0) or twice for the ones on now (kind 1).
 */
class ProgrammeQuery(
    private val sql: String,
    private val channelIds: List<String>,
    private val count: Int,
    private val now: Long,
    private val kind: Int,
) : (SQLiteConnection) -> List<ProgrammeEntity> {
    override fun invoke(connection: SQLiteConnection): List<ProgrammeEntity> =
        connection.prepare(sql).use {
            // Statement parameters are 1-based: with ids [a, b, c], a goes to placeholder 1 and c
            // to placeholder 3.
            channelIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
            it.bindLong(count + 1, now)
            // Only kind 1 binds now a second time; with count 3 the two bindings sit at 4 and 5,
            // while any other kind binds only 4.
            if (kind == 1) it.bindLong(count + 2, now)
            readProgrammeEntity(it)
        }
}

/** Every programme row [statement] returns. */
internal fun readProgrammeEntity(statement: SQLiteStatement): List<ProgrammeEntity> {
    // Each column index is looked up once by name before any row is read; a result lacking one of
    // these columns throws here.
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
    // step returns false past the last row, so an empty result yields an empty list; nullable
    // columns are checked with isNull first, and isNew and isSynthetic are true for any non-zero
    // value.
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
