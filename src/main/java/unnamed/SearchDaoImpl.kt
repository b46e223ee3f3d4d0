/*
 * Backs the search index table search_docs through Room: insertAll binds each entity into an
 * INSERT OR REPLACE on a writer connection inside a transaction, deleteByKind hands a
 * DatabaseQuery built from the kind to the same kind of connection, and search runs a MATCH with a
 * row cap on a read-only connection without a transaction. Rows read back pass through
 * readSearchDocEntity, the counterpart of the insert adapter's bind.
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
import tv.solvirio.core.database.entity.SearchDocEntity

class SearchDaoImpl(val db: RoomDatabase) : SearchDocDao {
    private val insertAdapter = object : EntityInsertAdapter<SearchDocEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `search_docs` (`rowid`,`itemId`,`kind`,`title`,`normalized`,`keywords`,`subtitle`,`imageUrl`,`sortKey`,`country`,`adult`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SearchDocEntity) {
            val _v1 = entity.rowId
            // A null rowid lets SQLite pick a new one; a set rowid with OR REPLACE overwrites the
            // row that has it.
            if (_v1 == null) statement.bindNull(1) else statement.bindLong(1, _v1)
            statement.bindText(2, entity.itemId)
            statement.bindText(3, entity.kind)
            statement.bindText(4, entity.title)
            statement.bindText(5, entity.normalized)
            statement.bindText(6, entity.keywords)
            statement.bindText(7, entity.subtitle)
            statement.bindText(8, entity.imageUrl)
            statement.bindText(9, entity.sortKey)
            statement.bindText(10, entity.country)
            // The flag is stored as 1 or 0; readSearchDocEntity turns any nonzero value back into
            // true.
            statement.bindLong(11, if (entity.adult) 1L else 0L)
            statement.bindText(12, entity.language)
        }
    }

    override suspend fun insertAll(docs: List<SearchDocEntity>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, docs) }
    }

    override suspend fun deleteByKind(kind: String) {
        performSuspending(db, false, true, DatabaseQuery(kind, 10))
    }

    /**
     * Reads on a read-only connection without a transaction; rowid is selected on its own because
     * * leaves it out, and readSearchDocEntity needs that column.
     */
    override suspend fun search(match: String, limit: Int): List<SearchDocEntity> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT rowid, * FROM search_docs WHERE search_docs MATCH ? LIMIT ?").use {
                // The match text goes in unchanged, so it must already be in FTS query syntax;
                // limit caps the rows of the whole query.
                it.bindText(1, match)
                it.bindLong(2, limit.toLong())
                readSearchDocEntity(it)
            }
        }

    private fun readSearchDocEntity(statement: SQLiteStatement): List<SearchDocEntity> {
        // Each column index is looked up by name once, before the first step; a missing column
        // throws.
        val _rowId = getColumnIndexOrThrow(statement, "rowid")
        val _itemId = getColumnIndexOrThrow(statement, "itemId")
        val _kind = getColumnIndexOrThrow(statement, "kind")
        val _title = getColumnIndexOrThrow(statement, "title")
        val _normalized = getColumnIndexOrThrow(statement, "normalized")
        val _keywords = getColumnIndexOrThrow(statement, "keywords")
        val _subtitle = getColumnIndexOrThrow(statement, "subtitle")
        val _imageUrl = getColumnIndexOrThrow(statement, "imageUrl")
        val _sortKey = getColumnIndexOrThrow(statement, "sortKey")
        val _country = getColumnIndexOrThrow(statement, "country")
        val _adult = getColumnIndexOrThrow(statement, "adult")
        val _language = getColumnIndexOrThrow(statement, "language")
        val result = ArrayList<SearchDocEntity>()
        // One entity per result row; no rows gives an empty list.
        while (statement.step()) {
            result.add(
                SearchDocEntity(
                    if (statement.isNull(_rowId)) null else statement.getLong(_rowId),
                    statement.getText(_itemId),
                    statement.getText(_kind),
                    statement.getText(_title),
                    statement.getText(_normalized),
                    statement.getText(_keywords),
                    statement.getText(_subtitle),
                    statement.getText(_imageUrl),
                    statement.getText(_sortKey),
                    statement.getText(_country),
                    statement.getLong(_adult).toInt() != 0,
                    statement.getText(_language),
                ),
            )
        }
        return result
    }

    companion object {
        /**
         * The entity needs no type converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
