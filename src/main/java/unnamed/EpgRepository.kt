package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Guide reads for the channel lists: the programme airing now and the next one per channel, from
 * the EPG DAO. Built by EpgRepositoryFactory; [dispatcher] is the IO dispatcher the reads run on.
 */
class EpgRepository(
    val epgDao: IoDispatchers,
    val channelDao: ChannelDao,
    val featureFlags: AccessGate,
    val dispatcher: CoroutineDispatcher,
) {
    /** The EPG DAO under the name ProgrammeGroupingContinuation reads. */
    val programmeDao: IoDispatchers get() = epgDao

    /**
     * [rows] with the now and next programmes filled in for rows that have neither but carry a
     * guide id; other rows come back as they are, in the same order.
     */
    suspend fun attachGuide(rows: List<GuideRow>, now: Long): List<GuideRow> {
        val ids = rows.filter { it.nowProgram == null && it.nextProgram == null }
            .mapNotNull { it.channel.epgChannelId }.distinct()
        if (ids.isEmpty()) return rows
        val current = epgDao.getCurrentProgrammes(ids, now).associateBy { it.channelEpgId }
        val next = epgDao.getNextProgrammes(ids, now).associateBy { it.channelEpgId }
        return rows.map { row ->
            val id = row.channel.epgChannelId
            if (id == null || row.nowProgram != null || row.nextProgram != null) row
            else row.copy(nowProgram = current[id], nextProgram = next[id])
        }
    }
}
