package unnamed

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Zap by number: number keys typed on the Channels screen or in the player gather a channel
 * number (the first commit's NumberState, drawn by ScreenContentLambda3 case 3). 1400 ms after the
 * last digit the number is tuned or, when no channel of the list has it, shown with "Not in this
 * list" for 2500 ms. In the player the first commit's ChannelSwitchTask does that work (typeDigit). The companion's channel number arrives
 * as these digit keys (RemoteCommandCollector).
 */
class NumberState {
    /** The digits typed so far, at most four. */
    var digits by mutableStateOf("")

    /** The number last tried that no channel of the list has; null while there is none. */
    val number = mutableStateOf<Int?>(null)

    fun displayText(): String = digits

    /** A number key (also the keypad's) adds its digit and is consumed; other keys are left alone. */
    fun onKey(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        val code = event.nativeKeyEvent.keyCode
        val digit = when (code) {
            in AndroidKeyEvent.KEYCODE_0..AndroidKeyEvent.KEYCODE_9 -> code - AndroidKeyEvent.KEYCODE_0
            in AndroidKeyEvent.KEYCODE_NUMPAD_0..AndroidKeyEvent.KEYCODE_NUMPAD_9 -> code - AndroidKeyEvent.KEYCODE_NUMPAD_0
            else -> return false
        }
        number.value = null
        digits = (digits + digit).takeLast(4)
        return true
    }
}

/** The overlay of [entry]; [tune] plays the channel with a number and answers false when the list has none. */
@Composable
fun ChannelNumberOverlay(entry: NumberState, modifier: Modifier = Modifier, tune: suspend (Int) -> Boolean) {
    val digits = entry.digits
    val missed = entry.number.value
    LaunchedEffect(digits) {
        if (digits.isEmpty()) return@LaunchedEffect
        delay(1400L)
        val wanted = digits.toIntOrNull()
        if (wanted != null && !tune(wanted)) entry.number.value = wanted
        entry.digits = ""
    }
    LaunchedEffect(missed) {
        if (missed == null) return@LaunchedEffect
        delay(2500L)
        entry.number.value = null
    }
    if (digits.isEmpty() && missed == null) return
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(
        modifier.background(palette.surfaceRaised, RoundedCornerShape(12.dp)).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A number not found shows in accent over a muted caption; typed digits over an accent one.
        AppText(missed?.toString() ?: entry.displayText(), style = typography.headline.copy(color = if (missed != null) palette.accent else palette.onSurface))
        AppText(
            if (missed != null) "Not in this list" else "Channel number",
            style = typography.label.copy(color = if (missed != null) palette.textSecondary else palette.accent),
        )
    }
}

/** Plays [channel] (ChannelSwitchTask's number zap) as cycleChannel plays the list's channels: a tile on the wall, never one showing non-live content, else the player. */
fun SearchViewModel.selectChannel(channel: Channel2) {
    val focused = state.value.focusedTile
    when {
        !state.value.layout.hasTiles() -> playSource(PlaybackRequest.Channel(channel.id, channel.name), false)
        state.value.tiles.getOrNull(focused)?.content?.isLive == false -> showMessage("Tile " + (focused + 1) + " is not live \u2014 press OK to change it")
        else -> openItem(ChannelSearchRequest(channel))
    }
}
