package unnamed

import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import tv.solvirio.core.database.entity.StreamHealthEntity

/**
 * Runs stream-health work on [dispatcher] while the STREAM_HEALTH flag is on and counts recorded reports.
 */
class ChannelSyncGate(
    val channelSource: ChannelSource,
    val featureFlags: AccessGate,
    val dispatcher: CoroutineDispatcher,
) {
    // Incremented after each recorded playback report.
    val version = MutableStateFlow(0L)
    val versionFlow = version.asStateFlow()

    /**
     * Runs the health check for [channels]; an empty map when the list is empty or the flag is off.
     */
    suspend fun hasChannels(channels: ArrayList<ChannelWithBadge>): Any? {
        // An empty list returns before the flag is read, so no flag lookup or dispatcher switch
        // happens.
        if (channels.isEmpty()) return emptyMap<Any?, Any?>()
        if (!featureFlags.isEnabled(TuningMode.STREAM_HEALTH)) return emptyMap<Any?, Any?>()
        return withContext(dispatcher, ChannelHealthTask(channels, this, null, 6))
    }

    /**
     * Records [report] and bumps [version]. Does nothing when the flag is off or the item id is blank.
     */
    suspend fun refreshVersion(report: PlaybackReport) {
        if (!featureFlags.isEnabled(TuningMode.STREAM_HEALTH)) return
        if (report.itemId.isBlank()) return
        withContext(dispatcher, PlaybackReportTask(this, report, null, 28))
        // The version rises only after the report task has finished, and never for skipped
        // reports.
        version.value += 1
    }

    /**
     * The stored stream health of each of [ids] that has one (FailoverRouter ranks by it); an
     * empty map when the flag is off.
     */
    suspend fun scoresFor(ids: List<String>): Map<String, StreamHealthEntity> {
        if (ids.isEmpty() || !featureFlags.isEnabled(TuningMode.STREAM_HEALTH)) return emptyMap()
        return withContext(dispatcher) {
            val health = LinkedHashMap<String, StreamHealthEntity>()
            for (id in ids) channelSource.findStreamHealth(id)?.let { health[id] = it }
            health
        }
    }

    private companion object
}
