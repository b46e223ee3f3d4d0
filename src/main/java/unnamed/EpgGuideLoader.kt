/*
 * Attaches current and next programme entries to channel rows. resolveVariants looks programmes up
 * by each channel's epgChannelId and hands the built rows to repository.resolveVariants.
 * syncSynthetic then fills rows that are still empty, using lookup ids made from the channel id.
 * Both methods query in pages of 400 ids and key the results by channelEpgId.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import tv.solvirio.core.database.entity.SyncMarkEntity
import unnamed.AccessGate as FeatureFlags
import unnamed.GuideRow as ChannelRow
import unnamed.IoDispatchers as ProgrammeDao
import unnamed.toModel as toProgrammeModel

class EpgGuideLoader(
    private val programRepository: ProgrammeDao,
    private val featureFlags: FeatureFlags
) {
    
    /**
     * If no channel has an epgChannelId, every row is passed on with null current and next
     * programmes. Otherwise, distinct ids keep the same channel from being queried twice.
     */
    suspend fun resolveVariants(channels: List<Channel2>, repository: ChannelRepository, timeout: Long): List<ChannelRow> {
        val ids = channels.mapNotNull { it.epgChannelId }.distinct()
        if (ids.isEmpty()) {
            return repository.resolveVariants(channels.map { channelItem ->
                ChannelRow(channel = channelItem, current = null, next = null)
            }, timeout)
        }
        
        // For example, 900 ids become pages of 400, 400 and 100, so there are three calls for
        // current and three for next. If several entries share a channelEpgId, associateBy keeps
        // the last one.
        val currentMap = ids.chunked(400).flatMap { page ->
            repository.programmeDao.getCurrentProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        val nextMap = ids.chunked(400).flatMap { page ->
            repository.programmeDao.getNextProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        
        val resolvedRows = channels.map { channelItem ->
            val epgId = channelItem.epgChannelId
            // Only the current programme gets the channel's archive flag; the next programme is
            // always built with false.
            ChannelRow(
                channel = channelItem,
                current = epgId?.let { currentMap[it] }?.toProgrammeModel(channelItem.hasArchive()),
                next = epgId?.let { nextMap[it] }?.toProgrammeModel(false)
            )
        }
        
        return repository.resolveVariants(resolvedRows, timeout)
    }

    /**
     * Returns the input list itself when the feature check fails or when no row qualifies.
     */
    suspend fun syncSynthetic(channels: ArrayList<ChannelRow>, timeout: Long): List<ChannelRow> {
        if (!featureFlags.checkAccess(TuningMode.SYNTHETIC_EPG)) return channels
        
        // Only rows with neither programme and a non-null eventKey are candidates.
        val targetRows = channels.filter { it.current == null && it.next == null && it.channel.eventKey != null }
        if (targetRows.isEmpty()) return channels
        
        // Synthetic guide entries are keyed by the channel id with the "llsyn:" prefix.
        val runtimeEpgIds = targetRows.map { "llsyn:" + it.channel.id }
        val runtimeCurrent = runtimeEpgIds.chunked(400).flatMap { page ->
            programRepository.getCurrentProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        
        val runtimeNext = runtimeEpgIds.chunked(400).flatMap { page ->
            programRepository.getNextProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        
        // When nothing is found, the input list is returned instead of a copy.
        if (runtimeCurrent.isEmpty() && runtimeNext.isEmpty()) return channels
        
        // Rows that do not qualify, or that match nothing, are returned as the same instance.
        return channels.map { channelRow ->
            if (channelRow.current != null || channelRow.next != null || channelRow.channel.eventKey == null) {
                return@map channelRow
            }
            
            val runtimeId = "llsyn:" + channelRow.channel.id
            val currentProg = runtimeCurrent[runtimeId]
            val nextProg = runtimeNext[runtimeId]
            
            if (currentProg == null && nextProg == null) return@map channelRow
            
            ChannelRow(
                channel = channelRow.channel,
                current = currentProg?.toProgrammeModel(channelRow.channel.hasArchive()),
                next = nextProg?.toProgrammeModel(false)
            )
        }
    }
}
