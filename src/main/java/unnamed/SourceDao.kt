package unnamed

import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.database.entity.SourceEntity

/** The source DAO (SolviRioDatabase.sourceDao): playlists and portals the user added. */
interface SourceDao {
    suspend fun insert(source: SourceEntity): Long

    suspend fun update(source: SourceEntity)

    suspend fun getAll(): List<SourceEntity>

    fun observeAll(): Flow<List<SourceEntity>>

    suspend fun getEnabled(): List<SourceEntity>

    suspend fun getSource(id: Long): SourceEntity?

    /** [getSource] under the name the series sync uses. */
    suspend fun findById(id: Long): SourceEntity? = getSource(id)

    suspend fun deleteById(id: Long)

    suspend fun setEnabled(id: Long, enabled: Boolean)

    /** A null [lastSyncAt] (a playlist never synced) keeps the stored time and sets only the error. */
    suspend fun updateSyncStatus(id: Long, lastSyncAt: Long?, lastSyncError: String?)

    /** Stores what the provider reported about the account: status, expiry, trial and connections. */
    suspend fun updateAccount(id: Long, account: AccountDetails)
}
