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
        val good = report.failureReason == null && report.reachedPlayback &&
            (report.endedByViewer || report.watchedMs >= StreamHealthEntity.MIN_GOOD_PLAY_MS)
        val failed = report.failureReason != null || (!report.reachedPlayback && !report.endedByViewer)
        // A success or a failure is the first commit's write (DatabaseOpsKt.updateStreamHealth).
        when {
            good || failed -> updateStreamHealth(dao, report.itemId, good, report.watchedMs, report.failureReason ?: "no playback", now)
            else -> {
                val old = dao.findStreamHealth(report.itemId) ?: StreamHealthEntity(report.itemId)
                dao.upsertStreamHealth(old.copy(watchedMs = old.watchedMs + report.watchedMs, checkedAt = now))
            }
        }
    }
}
