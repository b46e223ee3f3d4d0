@file:JvmName("AppHelpersKt")

package unnamed

import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.ui.graphics.vector.ImageVector
import android.speech.SpeechRecognizer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The recognizer's best guess from a results bundle: the first non-blank entry of
 * RESULTS_RECOGNITION, trimmed ("  hello " gives "hello"); null when there is none.
 */
fun getTopRecognitionResult(bundle: Bundle?): String? =
    bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        ?.firstOrNull { !it.isNullOrBlank() }
        ?.trim()

/** A titled group of settings rows: [title] (formatted with [args] when there are any) and [subtitle] over [content]. */
@Composable
fun FormattedMessage(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    args: Array<Any?>,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)) {
        AppText(if (args.isEmpty()) title else title.format(*args), style = SolviRioTheme.typography.title.copy(color = LocalPalette.current.textSecondary))
        if (subtitle != null) AppText(subtitle, style = SolviRioTheme.typography.caption.copy(color = LocalPalette.current.textSecondary))
        content()
    }
}

/** A switch row (the settings pages' toggles): [title], an optional [description] and On/Off; OK flips it. */
@Composable
fun ToggleRow(
    title: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    description: String? = null,
    enabled: Boolean = true,
) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    var focused by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.values.radiusMedium.dp))
            .background(if (focused) palette.surfaceRaised else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(enabled = enabled) { onChange(!checked) }
            .padding(dimensions.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        val text = if (enabled) palette.onSurface else palette.textSecondary
        Column(Modifier.weight(1f)) {
            AppText(title, style = SolviRioTheme.typography.body.copy(color = text))
            if (description != null) {
                AppText(description, style = SolviRioTheme.typography.caption.copy(color = palette.textSecondary))
            }
        }
        AppText(if (checked) "On" else "Off", style = SolviRioTheme.typography.label.copy(color = if (checked) palette.accent else palette.textSecondary))
    }
}

/** A card of the settings hub: [title] over its rows ([modifier], [subtitle] and [args] as FormattedMessage has them). */
@Composable
fun SettingsGroupCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    args: Array<Any?>,
    content: @Composable ColumnScope.() -> Unit,
) = FormattedMessage(title, modifier, subtitle, args, content)

/** A row of the settings hub: a section's [title], its [subtitle] and [badge]; OK opens it. */
@Composable
fun SettingsRow(title: String, subtitle: String?, onClick: () -> Unit, modifier: Modifier, badge: (@Composable () -> Unit)?) =
    HubRow(title, subtitle, badge, modifier, onClick)

/** The icon of a "Start over" button. */
fun replayIcon(): ImageVector = Icons.Rounded.Replay
