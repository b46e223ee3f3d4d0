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
}
