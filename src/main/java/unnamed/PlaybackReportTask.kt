package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.database.entity.StreamHealthEntity

/**
 * ChannelSyncGate.refreshVersion on its dispatcher: folds one playback report into the item's
 * stream_health row. A session that reached playback and either ran MIN_GOOD_PLAY_MS or was ended
 * by the viewer counts as a success and clears the failure streak; one that failed, or never
 * reached playback without the viewer leaving, counts as a failure. Watched time always adds up.
 */
class PlaybackReportTask(
    val gate: ChannelSyncGate,
    val report: PlaybackReport,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = gate.channelSource
        val now = System.currentTimeMillis()
        val old = dao.findStreamHealth(report.itemId) ?: StreamHealthEntity(report.itemId)
        val good = report.failureReason == null && report.reachedPlayback &&
            (report.endedByViewer || report.watchedMs >= StreamHealthEntity.MIN_GOOD_PLAY_MS)
        val failed = report.failureReason != null || (!report.reachedPlayback && !report.endedByViewer)
        val updated = when {
            good -> old.copy(
                successCount = old.successCount + 1,
                consecutiveFailures = 0,
                lastSuccessAt = now,
            )
            failed -> old.copy(
                failureCount = old.failureCount + 1,
                consecutiveFailures = old.consecutiveFailures + 1,
                lastFailureAt = now,
                lastFailureReason = report.failureReason ?: "no playback",
            )
            else -> old
        }
        dao.upsertStreamHealth(updated.copy(watchedMs = old.watchedMs + report.watchedMs, updatedAt = now))
    }
}
