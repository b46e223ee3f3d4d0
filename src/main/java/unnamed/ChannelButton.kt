package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The channel row button that the first commit's ChannelRowContent calls through ButtonComposables.ChannelButton:
 * the country flag, the number, the name, the favourite mark, a mark on the channel last watched and the event's
 * time, with the subtitle (the programme on now) under them; OK runs [onClick], a long press [onLongClick].
 * Written from that one call; the parameters it passes as null or false (3, 4, 7–9, 13–16, 18) carry nothing here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelButton(
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    param4: Any? = null,
    number: Int?,
    time: String?,
    param7: Any? = null,
    param8: Any? = null,
    param9: Any? = null,
    flag: String?,
    favorite: Boolean,
    active: Boolean,
    param13: Boolean = false,
    param14: Int = 0,
    param15: Any? = null,
    param16: Boolean = false,
    onLongClick: (() -> Unit)? = null,
    param18: Any? = null,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(
        modifier
            .fillMaxWidth()
            .focusOutline()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            flag?.let { AppText(it, style = typography.label) }
            number?.let { AppText(it.toString(), style = typography.label.copy(color = palette.accent)) }
            AppText(title, style = typography.label.copy(color = if (active) palette.accent else palette.onSurface))
            if (favorite) AppText("\u2605", style = typography.label.copy(color = palette.accent))
            if (active) AppText("\u25B6", style = typography.bodySmall.copy(color = palette.accent))
            time?.let { AppText(it, style = typography.bodySmall.copy(color = palette.textSecondary)) }
        }
        subtitle?.let { AppText(it, style = typography.bodySmall) }
    }
}
