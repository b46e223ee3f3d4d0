package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * One scheduled reconnect of a pane (PanePlayerListener.onPlayerError): waits [delayMs], then
 * reloads the current item into the same player.
 */
class PaneRetryTask(val delayMs: Long, val router: ExoPlaybackController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The item is read after the wait because it may have been cleared meanwhile; a null item
        // skips the retry.
        delay(delayMs)
        val current = router.item ?: return
        AppLogger.log(LogLevel.INFO, "[player] pane ${router.mode}: retry ${router.attempt}/4", null)
        val player = router.player ?: return
        // The position is read before setMediaItem replaces the item, so on-demand playback
        // resumes where it stopped. Live items don't reuse the old position.
        val position = player.currentPosition
        val mediaItem = ExoPlaybackController.buildMediaItem(current)
        val startMs = if (current.isLive) -9223372036854775807L else position
        player.setMediaItem(mediaItem, startMs)
        player.prepare()
        player.play()
    }
}
