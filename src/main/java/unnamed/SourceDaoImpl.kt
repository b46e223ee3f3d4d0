/*
 * Runs the sources table's SQL through Room's connection API. Each one-shot read goes through
 * performSuspending as read-only work outside a transaction, and each write goes through it inside
 * a write transaction. observeAll instead builds a Flow with createFlow, which runs its query
 * again whenever the sources table changes. The full-row insert and update share
 * bindSourceColumns, which binds the 25 columns in the order both statements list them, and every
 * SELECT * read goes through readSourceEntity. That order has to agree across the two statements,
 * bindSourceColumns, readSourceEntity and SourceEntity's constructor, and the update's WHERE
 * placeholder sits just past it, at 26.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.SourceEntity

/**
 * Every method borrows its connection from this RoomDatabase. The two adapters below are built
 * once per instance and reused for each insert and update.
 */
class SourceDaoImpl(val database: RoomDatabase) : SourceDao {
    /**
     * nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is inserted without a
     * chosen key and SQLite supplies one. Any other id is inserted as given.
     */
    private val insertAdapter = object : EntityInsertAdapter<SourceEntity>() {
        override fun createQuery(): String =
            "INSERT INTO `sources` (`id`,`name`,`type`,`url`,`username`,`password`,`macAddress`,`serialNumber`,`deviceId`,`deviceId2`,`signature`,`epgUrl`,`userAgent`,`referer`,`enabled`,`sortOrder`,`createdAt`,`lastSyncAt`,`lastSyncError`,`accountStatus`,`accountExpiresAt`,`accountIsTrial`,`accountActiveConnections`,`accountMaxConnections`,`accountCreatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SourceEntity) {
            bindSourceColumns(statement, entity)
        }
    }

    /**
     * UPDATE OR ABORT rewrites all 25 columns, id included, of the row whose id is bound at
     * placeholder 26.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<SourceEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `sources` SET `id` = ?,`name` = ?,`type` = ?,`url` = ?,`username` = ?,`password` = ?,`macAddress` = ?,`serialNumber` = ?,`deviceId` = ?,`deviceId2` = ?,`signature` = ?,`epgUrl` = ?,`userAgent` = ?,`referer` = ?,`enabled` = ?,`sortOrder` = ?,`createdAt` = ?,`lastSyncAt` = ?,`lastSyncError` = ?,`accountStatus` = ?,`accountExpiresAt` = ?,`accountIsTrial` = ?,`accountActiveConnections` = ?,`accountMaxConnections` = ?,`accountCreatedAt` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SourceEntity) {
            bindSourceColumns(statement, entity)
            // The SET clause already received this same id at placeholder 1, so the row keeps its
            // key.
            statement.bindLong(26, entity.id)
        }
    }

    /**
     * Returns the rowid that insertAndReturnId reads back after the insert, within a writable
     * transaction.
     */
    override suspend fun insert(source: SourceEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, source) }

    override suspend fun update(source: SourceEntity) {
        // handle's affected-row count is dropped here, so an entity whose id matches no row
        // changes nothing and raises nothing.
        performSuspending(database, false, true) { updateAdapter.handle(it, source) }
    }

    /**
     * sortOrder decides the order, and id breaks ties so sources with equal sortOrder always come
     * back in the same order. An empty table gives an empty list.
     */
    override suspend fun getAll(): List<SourceEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM sources ORDER BY sortOrder ASC, id ASC").use { readSourceEntity(it) }
        }

    /**
     * Same query and order as getAll. The Flow emits again after any write that touches the
     * sources table, including writes made through this DAO.
     */
    override fun observeAll(): Flow<List<SourceEntity>> =
        createFlow(database, false, arrayOf("sources")) { connection ->
            connection.prepare("SELECT * FROM sources ORDER BY sortOrder ASC, id ASC").use { readSourceEntity(it) }
        }

    /**
     * Matches only rows stored with enabled = 1. setEnabled and bindSourceColumns write booleans
     * as 1 or 0.
     */
    override suspend fun getEnabled(): List<SourceEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM sources WHERE enabled = 1 ORDER BY sortOrder ASC, id ASC").use { readSourceEntity(it) }
        }

    /**
     * One source by id. DatabaseQuery2 27 reads the account columns under other names
     * (account_status…) than this schema's, so the read stays here.
     */
    override suspend fun getSource(id: Long): SourceEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM sources WHERE id = ?").use {
                it.bindLong(1, id)
                // firstOrNull gives null when no row has this id.
                readSourceEntity(it).firstOrNull()
            }
        }

    /** DatabaseQuery2 28 deletes a source. */
    override suspend fun deleteById(id: Long) {
        // Runs in a writable transaction, like the other writes here.
        performSuspending(database, false, true, DatabaseQuery2(id, 28))
    }

    /**
     * Booleans are stored as 1 or 0, which getEnabled's filter and readSourceEntity's != 0 test
     * read back. An id with no row updates nothing and raises nothing.
     */
    override suspend fun setEnabled(id: Long, enabled: Boolean) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE sources SET enabled = ? WHERE id = ?").use {
                it.bindLong(1, if (enabled) 1L else 0L)
                it.bindLong(2, id)
                it.step()
            }
        }
    }

    override suspend fun updateSyncStatus(id: Long, lastSyncAt: Long?, lastSyncError: String?) {
        // With a sync time the write goes through SourceSyncDatabaseAction; the branch below
        // writes the error alone.
        if (lastSyncAt != null) performSuspending(database, false, true, SourceSyncDatabaseAction(lastSyncError, lastSyncAt, 1, id))
        else performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE sources SET lastSyncError = ? WHERE id = ?").use {
                // A null error is written as NULL, so a call with both arguments null clears a
                // stored error and leaves lastSyncAt as it was.
                if (lastSyncError == null) it.bindNull(1) else it.bindText(1, lastSyncError)
                it.bindLong(2, id)
                it.step()
            }
        }
    }

    override suspend fun updateAccount(id: Long, account: AccountDetails) {
        // All six account columns are written on each call, so a field the provider left null
        // clears the value stored before.
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "UPDATE sources SET accountStatus = ?, accountExpiresAt = ?, accountIsTrial = ?, accountActiveConnections = ?, accountMaxConnections = ?, accountCreatedAt = ? WHERE id = ?",
            ).use {
                // The status is the only text column here and takes placeholder 1.
                if (account.status == null) it.bindNull(1) else it.bindText(1, account.status)
                // The other values reach placeholders 2 to 7 by index + 2. expiresAt at index 0
                // goes to 2, isTrial (always 1 or 0) to 3, the two connection counts to 4 and 5,
                // createdAt to 6, and id at index 5 to 7, the WHERE. A null value is bound as
                // NULL.
                listOf(account.expiresAt, if (account.isTrial) 1L else 0L, account.activeConnections?.toLong(), account.maxConnections?.toLong(), account.createdAt, id)
                    .forEachIndexed { index, value -> if (value == null) it.bindNull(index + 2) else it.bindLong(index + 2, value) }
                it.step()
            }
        }
    }

    /**
     * Each column is looked up by name once, before stepping, so the column order of SELECT * does
     * not matter. getColumnIndexOrThrow throws if a column is missing from the result.
     */
    private fun readSourceEntity(statement: SQLiteStatement): List<SourceEntity> {
        val _id = getColumnIndexOrThrow(statement, "id")
        val _name = getColumnIndexOrThrow(statement, "name")
        val _type = getColumnIndexOrThrow(statement, "type")
        val _url = getColumnIndexOrThrow(statement, "url")
        val _username = getColumnIndexOrThrow(statement, "username")
        val _password = getColumnIndexOrThrow(statement, "password")
        val _macAddress = getColumnIndexOrThrow(statement, "macAddress")
        val _serialNumber = getColumnIndexOrThrow(statement, "serialNumber")
        val _deviceId = getColumnIndexOrThrow(statement, "deviceId")
        val _deviceId2 = getColumnIndexOrThrow(statement, "deviceId2")
        val _signature = getColumnIndexOrThrow(statement, "signature")
        val _epgUrl = getColumnIndexOrThrow(statement, "epgUrl")
        val _userAgent = getColumnIndexOrThrow(statement, "userAgent")
        val _referer = getColumnIndexOrThrow(statement, "referer")
        val _enabled = getColumnIndexOrThrow(statement, "enabled")
        val _sortOrder = getColumnIndexOrThrow(statement, "sortOrder")
        val _createdAt = getColumnIndexOrThrow(statement, "createdAt")
        val _lastSyncAt = getColumnIndexOrThrow(statement, "lastSyncAt")
        val _lastSyncError = getColumnIndexOrThrow(statement, "lastSyncError")
        val _accountStatus = getColumnIndexOrThrow(statement, "accountStatus")
        val _accountExpiresAt = getColumnIndexOrThrow(statement, "accountExpiresAt")
        val _accountIsTrial = getColumnIndexOrThrow(statement, "accountIsTrial")
        val _accountActiveConnections = getColumnIndexOrThrow(statement, "accountActiveConnections")
        val _accountMaxConnections = getColumnIndexOrThrow(statement, "accountMaxConnections")
        val _accountCreatedAt = getColumnIndexOrThrow(statement, "accountCreatedAt")
        val result = ArrayList<SourceEntity>()
        // Each step that yields a row adds one entity. The arguments are positional and must stay
        // in SourceEntity's constructor order. Columns read without an isNull check (name, type,
        // url, userAgent, enabled, sortOrder, createdAt, accountIsTrial) are taken as always
        // present, and the integer flags read as true for any nonzero value.
        while (statement.step()) {
            result.add(
                SourceEntity(
                    statement.getLong(_id),
                    statement.getText(_name),
                    statement.getText(_type),
                    statement.getText(_url),
                    if (statement.isNull(_username)) null else statement.getText(_username),
                    if (statement.isNull(_password)) null else statement.getText(_password),
                    if (statement.isNull(_macAddress)) null else statement.getText(_macAddress),
                    if (statement.isNull(_serialNumber)) null else statement.getText(_serialNumber),
                    if (statement.isNull(_deviceId)) null else statement.getText(_deviceId),
                    if (statement.isNull(_deviceId2)) null else statement.getText(_deviceId2),
                    if (statement.isNull(_signature)) null else statement.getText(_signature),
                    if (statement.isNull(_epgUrl)) null else statement.getText(_epgUrl),
                    statement.getText(_userAgent),
                    if (statement.isNull(_referer)) null else statement.getText(_referer),
                    statement.getLong(_enabled).toInt() != 0,
                    statement.getLong(_sortOrder).toInt(),
                    statement.getLong(_createdAt),
                    if (statement.isNull(_lastSyncAt)) null else statement.getLong(_lastSyncAt),
                    if (statement.isNull(_lastSyncError)) null else statement.getText(_lastSyncError),
                    if (statement.isNull(_accountStatus)) null else statement.getText(_accountStatus),
                    if (statement.isNull(_accountExpiresAt)) null else statement.getLong(_accountExpiresAt),
                    statement.getLong(_accountIsTrial).toInt() != 0,
                    if (statement.isNull(_accountActiveConnections)) null else statement.getLong(_accountActiveConnections).toInt(),
                    if (statement.isNull(_accountMaxConnections)) null else statement.getLong(_accountMaxConnections).toInt(),
                    if (statement.isNull(_accountCreatedAt)) null else statement.getLong(_accountCreatedAt),
                ),
            )
        }
        // A query that matched no row returns this list empty.
        return result
    }

    companion object {
        /**
         * No type converters are needed: every column is bound and read as plain text or integer.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindSourceColumns(statement: SQLiteStatement, entity: SourceEntity) {
    // Through the insert's nullif an id of 0 becomes NULL. In the update this rewrites the id with
    // its own value.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.type)
    statement.bindText(4, entity.url)
    val _v5 = entity.username
    // Nullable text columns bind NULL for null, which readSourceEntity's isNull checks turn back
    // into null.
    if (_v5 == null) statement.bindNull(5) else statement.bindText(5, _v5)
    val _v6 = entity.password
    if (_v6 == null) statement.bindNull(6) else statement.bindText(6, _v6)
    val _v7 = entity.macAddress
    if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
    val _v8 = entity.serialNumber
    if (_v8 == null) statement.bindNull(8) else statement.bindText(8, _v8)
    val _v9 = entity.deviceId
    if (_v9 == null) statement.bindNull(9) else statement.bindText(9, _v9)
    val _v10 = entity.deviceId2
    if (_v10 == null) statement.bindNull(10) else statement.bindText(10, _v10)
    val _v11 = entity.signature
    if (_v11 == null) statement.bindNull(11) else statement.bindText(11, _v11)
    val _v12 = entity.epgUrl
    if (_v12 == null) statement.bindNull(12) else statement.bindText(12, _v12)
    statement.bindText(13, entity.userAgent)
    val _v14 = entity.referer
    if (_v14 == null) statement.bindNull(14) else statement.bindText(14, _v14)
    // enabled here and accountIsTrial at 22 are stored as 1 or 0, the form getEnabled and
    // readSourceEntity expect.
    statement.bindLong(15, if (entity.enabled) 1L else 0L)
    // sortOrder and, at 23 and 24, the connection counts are Int fields widened to Long for
    // binding.
    statement.bindLong(16, entity.sortOrder.toLong())
    statement.bindLong(17, entity.createdAt)
    val _v18 = entity.lastSyncAt
    if (_v18 == null) statement.bindNull(18) else statement.bindLong(18, _v18)
    val _v19 = entity.lastSyncError
    if (_v19 == null) statement.bindNull(19) else statement.bindText(19, _v19)
    val _v20 = entity.accountStatus
    if (_v20 == null) statement.bindNull(20) else statement.bindText(20, _v20)
    val _v21 = entity.accountExpiresAt
    if (_v21 == null) statement.bindNull(21) else statement.bindLong(21, _v21)
    statement.bindLong(22, if (entity.accountIsTrial) 1L else 0L)
    val _v23 = entity.accountActiveConnections
    if (_v23 == null) statement.bindNull(23) else statement.bindLong(23, _v23.toLong())
    val _v24 = entity.accountMaxConnections
    if (_v24 == null) statement.bindNull(24) else statement.bindLong(24, _v24.toLong())
    val _v25 = entity.accountCreatedAt
    if (_v25 == null) statement.bindNull(25) else statement.bindLong(25, _v25)
}
