package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.SeriesEntity

internal class SeriesEpisodeLoader {

    suspend fun handleTap(
        x: Int,
        y: Int,
        lastTapTime: MutableLongState,
        tapCount: MutableIntState,
        visible: MutableState<Boolean>
    ) {
        if (x < 0 || y < 40) return

        val now = TimeUtils.now()
        // Taps closer than 260 ms count as one series; three of them show the overlay
        tapCount.intValue = if (now - lastTapTime.longValue < 260L) tapCount.intValue + 1 else 0
        lastTapTime.longValue = now
        if (tapCount.intValue >= 3) {
            visible.value = true
        }
        delay(700L)
        visible.value = false
        tapCount.intValue = 0
    }

    suspend fun requestFocusWithRetry(focusRequester: FocusRequester) {
        // Focus can fail until the target is attached, so retry on the next frames
        repeat(30) {
            withFrameNanos { }
            val result = runCatching { check(focusRequester.requestFocus(FocusDirection.Enter)) }
            if (result.isSuccess) return
        }
    }
}
