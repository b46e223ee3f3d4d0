/*
 * Loads programmes in the rangeStart to rangeEnd window for each channel and returns one
 * ChannelProgrammes per channel, in input order. Rows found under a channel's non-blank epgId come
 * first; otherwise, with the synthetic EPG flag on, rows under "llsyn:" plus the channel id are
 * used. Both queries run in chunks of 400 ids and group the rows by channelEpgId.
 */
package unnamed

import tv.solvirio.core.database.entity.ProgrammeEntity
import unnamed.Channel2 as TvChannel
import unnamed.EpgRepository as ProgrammeRepository

// Holds all state needed for EPG batch grouping across channels.
class ProgrammeGroupingContinuation(
    val repository: ProgrammeRepository,
    val channels: List<TvChannel>,
    val rangeStart: Long,
    val rangeEnd: Long,
) {

    suspend fun run(): List<ChannelProgrammes> {
        val emptyGrouped: Map<String, List<ProgrammeEntity>> = emptyMap()
        val synthetic = this.repository.featureFlags.isEnabled(TuningMode.SYNTHETIC_EPG)

        // Map each channel to its primary EPG ID (or null).
        val primarySourceByChannel = this.channels.associate { channel ->
            val effectiveEpgId = channel.epgId?.takeIf { it.isNotBlank() }
            channel.id to effectiveEpgId
        }

        // Blank ids were mapped to null above, so a channel with epgId "" counts as having no
        // primary source and is never queried here.
        val primaryEpgIds = primarySourceByChannel.values.mapNotNull { it }.distinct()
        val primaryGrouped = if (primaryEpgIds.isNotEmpty()) {
            // Query in batches of 400 IDs.
            primaryEpgIds.chunked(400)
                .flatMap { chunk ->
                    this.repository.programmeDao.getProgrammes(chunk, this.rangeStart, this.rangeEnd)
                }
                .groupBy { it.channelEpgId }
        } else {
            emptyGrouped
        }

        // Channels that need synthetic EPG fallback.
        val fallbackChannels = this.channels.filter { channel ->
            val epgId = primarySourceByChannel[channel.id]
            // A channel falls back when it has no id or when its id returned no rows in the range.
            epgId == null || primaryGrouped[epgId] == null
        }

        val supplementalGrouped = if (synthetic && fallbackChannels.isNotEmpty()) {
            fallbackChannels.map { channel -> "llsyn:${channel.id}" }
                .chunked(400)
                .flatMap { chunk ->
                    this.repository.programmeDao.getProgrammes(chunk, this.rangeStart, this.rangeEnd)
                }
                .groupBy { it.channelEpgId }
        } else {
            emptyGrouped
        }

        // Neither query found rows, so every channel gets an empty list; the main path below would
        // give the same result.
        if (primaryGrouped.isEmpty() && supplementalGrouped.isEmpty()) {
            return this.channels.map { channel -> ChannelProgrammes(channel, emptyList()) }
        }

        return this.channels.map { channel ->
            val epgId = primarySourceByChannel[channel.id]
            // The primary rows come first; if they are absent and synthetic is on, the llsyn rows
            // are used; otherwise the list is empty.
            val programmes = epgId
                ?.let { id -> primaryGrouped[id] }
                ?: synthetic.takeIf { it }
                    ?.let { "llsyn:${channel.id}" }
                    ?.let { syntheticId -> supplementalGrouped[syntheticId] }
                ?: emptyList()
            ChannelProgrammes(channel, programmes.map { it.toProgramme(channel.asReference()) })
        }
    }
}
