package unnamed

import tv.solvirio.core.database.entity.SyncMarkEntity

/** The sync-mark DAO (SolviRioDatabase.syncMarkDao): when each playlist or index last synced. */
interface SyncMarkPort {
    suspend fun upsert(mark: SyncMarkEntity)

    suspend fun findMark(name: String): SyncMarkEntity?

    /** [findMark] under the name SectionSyncManager calls. */
    suspend fun find(name: String): SyncMarkEntity? = findMark(name)

    suspend fun deleteMark(name: String)

    suspend fun deleteBySource(sourceId: Long)
}
