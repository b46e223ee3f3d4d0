package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.database.entity.StreamHealthEntity

/**
 * ChannelSyncGate.hasChannels on its dispatcher: the stored stream health of each channel that
 * has a history, keyed by channel id. Channels never played are left out.
 */
class ChannelHealthTask(
    val channels: List<ChannelWithBadge>,
    val gate: ChannelSyncGate,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Map<String, StreamHealthEntity> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, StreamHealthEntity> {
        val health = LinkedHashMap<String, StreamHealthEntity>()
        for (channel in channels) {
            val id = channel.entity.id
            gate.channelSource.findStreamHealth(id)?.let { health[id] = it }
        }
        return health
    }
}
