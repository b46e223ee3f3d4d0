package unnamed

import tv.solvirio.core.database.entity.ProgrammeEntity

/** The EPG DAO (SolviRioDatabase.epgDao): guide programmes per channel. */
interface IoDispatchers {
    suspend fun upsertAll(programmes: List<ProgrammeEntity>)

    /** Programmes airing at now on the given channels. */
    suspend fun getCurrentProgrammes(channelIds: List<String>, now: Long): List<ProgrammeEntity>

    /** The earliest programme starting after now on each of the given channels. */
    suspend fun getNextProgrammes(channelIds: List<String>, now: Long): List<ProgrammeEntity>

    /** Programmes of the given channels overlapping [start, end), per channel in start order. */
    suspend fun getProgrammesBetween(channelIds: List<String>, start: Long, end: Long): List<ProgrammeEntity>

    /** [getProgrammesBetween] under the name ProgrammeGroupingContinuation calls. */
    suspend fun getProgrammes(channelIds: List<String>, start: Long, end: Long): List<ProgrammeEntity> =
        getProgrammesBetween(channelIds, start, end)

    suspend fun getCurrent(channelEpgId: String, now: Long): ProgrammeEntity?

    /** Programmes of the channel ending after [now], in start order (at most 200). */
    suspend fun getUpcoming(channelEpgId: String, now: Long): List<ProgrammeEntity>

    suspend fun deleteEndedBefore(time: Long)

    /** Forgets the guide downloads' sync marks ("epg:…"), so the next sync downloads every guide again. */
    suspend fun forgetGuideDownloads()

    /** When the last downloaded programme ends (how far the guide reaches), or null with no guide. */
    suspend fun lastEndAt(): Long?

    /** Clears the descriptions of programmes starting after [time]; returns the rows changed. */
    suspend fun clearDescriptionsStartingAfter(time: Long): Int

    /** Deletes every synthetic (name-derived) programme row. */
    suspend fun clearSyntheticRows()

    /** The given EPG ids that have a real (not synthetic) programme ending after [after]. */
    suspend fun channelEpgIdsWithRealGuide(channelEpgIds: List<String>, after: Long): List<String>

    /** Deletes the synthetic programme rows of the given channel EPG ids. */
    suspend fun deleteSyntheticFor(channelEpgIds: List<String>)

    /** The programme with this row id, for the companion's catch-up and record commands. */
    suspend fun findById(id: Long): ProgrammeEntity?
}
