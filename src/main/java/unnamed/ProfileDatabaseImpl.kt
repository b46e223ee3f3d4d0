/*
 * Implements the profile DAO over a Room database. Entity adapters hold the SQL and the column
 * binding, and each DAO method hands a block to Room's performSuspending or createFlow. Writes run
 * inside a transaction, and reads run read-only outside one. The profile insert and update share
 * bindProfileColumns, so both statements rely on one column order, and upsert combines the two
 * adapters. Country and language rows have their own insert adapters, which skip conflicting rows.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity

class ProfileDatabaseImpl(val database: RoomDatabase) : ProfileDatabaseSource {
    /** The database under the name ProfileSyncCoroutine reads. */
    val db: RoomDatabase get() = database

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<ProfileEntity>() {
        // Through nullif, a profile whose id is 0 is written with a NULL id.
        override fun createQuery(): String =
            "INSERT INTO `profiles` (`id`,`name`,`accentColor`,`isKids`,`pinHash`,`hideAdultContent`,`createdAt`,`lastUsedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
            bindProfileColumns(statement, entity)
        }
    }

    @JvmField
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<ProfileEntity>() {
        // Parameters 1 to 8 take the new values and 9 takes the key in WHERE. For id 5, the
        // statement sets id = 5 where id = 5, so this path never changes the key. OR ABORT makes a
        // constraint clash fail the statement.
        override fun createQuery(): String =
            "UPDATE OR ABORT `profiles` SET `id` = ?,`name` = ?,`accentColor` = ?,`isKids` = ?,`pinHash` = ?,`hideAdultContent` = ?,`createdAt` = ?,`lastUsedAt` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
            bindProfileColumns(statement, entity)
            statement.bindLong(9, entity.id)
        }
    }

    /**
     * Room's upsert tries the insert first and runs the update when the insert hits a unique-key
     * conflict.
     */
    private val upsertAdapter = EntityUpsertAdapter<ProfileEntity>(insertAdapter, updateAdapter)

    internal val countryInsertAdapter = object : EntityInsertAdapter<ProfileCountryEntity>() {
        // With OR IGNORE, a row that would break a constraint, such as a duplicate key, is skipped
        // instead of failing the statement.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `profile_countries` (`profileId`,`country`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProfileCountryEntity) {
            statement.bindLong(1, entity.profileId)
            statement.bindText(2, entity.country)
        }
    }

    internal val languageInsertAdapter = object : EntityInsertAdapter<ProfileLanguageEntity>() {
        // Conflicting language rows are dropped silently, as with countries.
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `profile_languages` (`profileId`,`language`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: ProfileLanguageEntity) {
            statement.bindLong(1, entity.profileId)
            statement.bindText(2, entity.language)
        }
    }

    /** Where EntryRemovalLambda runs the country and language replaces. */
    val scope: CoroutineContext get() = Dispatchers.IO

    /**
     * Runs on a writable connection inside a transaction, and the block's result is cast to Long.
     */
    override suspend fun insert(profile: ProfileEntity): Long =
        performSuspending(database, false, true, ProfileInsertTransaction(this, profile, 1)) as Long

    override suspend fun update(profile: ProfileEntity) {
        // Uses the same write transaction as insert, with ProfileInsertTransaction built with 0
        // instead of 1. Any result is discarded.
        performSuspending(database, false, true, ProfileInsertTransaction(this, profile, 0))
    }

    override suspend fun upsert(profile: ProfileEntity) {
        performSuspending(database, false, true) { upsertAdapter.upsert(it, profile) }
    }

    /** DatabaseQuery2 22, 20/19 and 21/23: a profile by id, its countries and languages and their deletes. */
    override suspend fun findById(id: Long): ProfileEntity? =
        performSuspending(database, true, false, DatabaseQuery2(id, 22)) as ProfileEntity?

    /** [findById] under the name ProfileSyncCoroutine and ProfileUpdateCoroutine call. */
    suspend fun getProfile(id: Long): ProfileEntity? = findById(id)

    /** The profile by id (DatabaseQuery2 22), again each time the profiles table changes. */
    @Suppress("UNCHECKED_CAST")
    override fun observeById(id: Long): Flow<ProfileEntity?> =
        createFlow(database, false, arrayOf("profiles"), DatabaseQuery2(id, 22)) as Flow<ProfileEntity?>

    /**
     * Runs read-only without a transaction. The cast checks only that the result is a List, so a
     * wrong element type fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getCountries(profileId: Long): List<String> =
        performSuspending(database, true, false, DatabaseQuery2(profileId, 20)) as List<String>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getLanguages(profileId: Long): List<String> =
        performSuspending(database, true, false, DatabaseQuery2(profileId, 21)) as List<String>

    companion object {
        // No type converters are declared, because every column binds as a plain number, text or
        // NULL.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/** Runs [block] (a country or language replace) on [context]. */
internal suspend fun runWithScope(block: SuspendQueryLambda, context: CoroutineContext) = withContext(context) { block.invoke() }

/** [ProfileEntity.copy] under ProfileUpdateCoroutine's name for the PIN hash. */
fun ProfileEntity.copy(hash: String?): ProfileEntity = copy(pinHash = hash)

/** Binds every column of [entity] in table order, for the insert and the update of the upsert. */
private fun bindProfileColumns(statement: SQLiteStatement, entity: ProfileEntity) {
    // Positions follow the column list of both statements, and booleans go in as 1 or 0, so isKids
    // true binds 1.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.accentColor.toLong())
    statement.bindLong(4, if (entity.isKids) 1L else 0L)
    // A missing PIN hash binds SQL NULL, because bindText takes no null.
    val _v5 = entity.pinHash
    if (_v5 == null) statement.bindNull(5) else statement.bindText(5, _v5)
    statement.bindLong(6, if (entity.hideAdultContent) 1L else 0L)
    statement.bindLong(7, entity.createdAt)
    statement.bindLong(8, entity.lastUsedAt)
}
