package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The pane's progress loop (createPlayer's playJob): every 500 ms while the pane has a player and
 * is audible, copies position, duration, buffered position and the buffered-ahead amount into the
 * pane's state; otherwise it checks again every 2000 ms. It runs until the job is cancelled.
 */
class PanePositionTask(val controller: ExoPlaybackController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = controller.playerState
        while (true) {
            val player = controller.player
            if (player != null && controller.audioEnabled) {
                // Player.STATE_IDLE is 1: an idle player keeps its last state.
                if (player.playbackState != 1) {
                    val current = uiState.value as PlaybackState
                    val currentPosition = player.currentPosition
                    val position = if (currentPosition < 0L) 0L else currentPosition
                    // C.TIME_UNSET while the duration is unknown, shown as 0.
                    val duration = player.duration.let { if (it == -9223372036854775807L) 0L else it }
                    val bufferedPosition = player.bufferedPosition
                    // The buffered-ahead amount comes from the raw values, e.g. 12000 and 10000 give 2000 ms.
                    uiState.value = PlaybackState.copy(
                        current, false, false, false, false, false, position, duration,
                        if (bufferedPosition < 0L) 0L else bufferedPosition, false, null, null, null, null,
                        StreamInfo.copy(current.streamInfo, null, null, null, bufferedPosition - currentPosition, 0, 247),
                        null, null, 114239,
                    )
                }
                delay(500L)
            } else {
                delay(2000L)
            }
        }
    }
}
