package unnamed

import tv.solvirio.core.database.entity.ProgrammeEntity

/** The EPG DAO (SolviRioDatabase.epgDao): guide programmes per channel. */
interface IoDispatchers {
    suspend fun insertAll(programmes: List<ProgrammeEntity>)

    suspend fun getCurrent(channelEpgId: String, now: Long): ProgrammeEntity?

    suspend fun getUpcoming(channelEpgId: String, now: Long, limit: Int): List<ProgrammeEntity>

    suspend fun deleteEndedBefore(time: Long)

    /** Clears the descriptions of programmes starting after [time]; returns the rows changed. */
    suspend fun clearDescriptionsStartingAfter(time: Long): Int
}
