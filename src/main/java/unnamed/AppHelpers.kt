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
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * The recognizer's best guess from a results bundle: the first non-blank entry of
 * RESULTS_RECOGNITION, trimmed ("  hello " gives "hello"); null when there is none.
 */
fun getTopRecognitionResult(bundle: Bundle?): String? =
    bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        ?.firstOrNull { !it.isNullOrBlank() }
        ?.trim()

/** A titled group of settings rows: [title] (formatted with [args] when there are any; none when null) and [subtitle] over [content]. */
@Composable
fun FormattedMessage(
    title: String?,
    modifier: Modifier? = Modifier,
    subtitle: String? = null,
    args: Array<Any?>,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)) {
        if (title != null) {
            AppText(if (args.isEmpty()) title else title.format(*args), style = SolviRioTheme.typography.title.copy(color = LocalPalette.current.textSecondary))
        }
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

/**
 * TvText under the call ClipUtils.StyledText makes: [text] in [style] and [color] (packed; unspecified takes the
 * style's, else onSurface), at most [maxLines] lines. [minLines], [softWrap] and [onTextLayout] keep TvText's own.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier? = Modifier,
    style: TextStyle,
    color: Long = Color.Unspecified.value.toLong(),
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TvText(text, modifier ?: Modifier, style, Color(color.toULong()), maxLines)

/** A small heading over a value (ClipUtils.Label): the label style, in [color] or textSecondary. */
@Composable
fun Label(text: String, modifier: Modifier? = Modifier, color: Long = Color.Unspecified.value.toLong()) =
    TvText(text, modifier ?: Modifier, SolviRioTheme.typography.label, Color(color.toULong()).takeOrElse { LocalPalette.current.textSecondary })

/** [text] as a QR code (level M, no quiet zone) of [size] dp, dark modules on a white square; nothing when it can't be encoded. */
@Composable
fun QrCode(text: String?, modifier: Modifier?, size: Float) {
    // An encoding failure draws nothing; it is not retried until the text changes.
    val matrix = remember(text) {
        runCatching {
            val hints = buildMap<EncodeHintType, Any> {
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)
                put(EncodeHintType.MARGIN, 0)
                if (text.orEmpty().any { it.code > 127 }) put(EncodeHintType.CHARACTER_SET, "UTF-8")
            }
            QRCodeWriter().encode(text.orEmpty(), BarcodeFormat.QR_CODE, 0, 0, hints)
        }.getOrNull()
    } ?: return
    Canvas((modifier ?: Modifier).size(size.dp).clip(RoundedCornerShape(12.dp)).background(Color.White).padding(8.dp)) {
        val cell = this.size.minDimension / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y)) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
    }
}

/**
 * The TV guide page under the name ComposeContentLambda case 7 calls (NetworkCalls.TvGuideScreen's restart): the same
 * call with the page's modifier and view model kept (changed bit 0). No group of its own, so the restart recomposes
 * TvGuideScreen's group as it was.
 */
@Composable
@androidx.compose.runtime.NonRestartableComposable
@androidx.compose.runtime.ExplicitGroupsComposable
fun TvGuideScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: GuideViewModel?) =
    NetworkCalls.TvGuideScreen(onBack, modifier, viewModel, androidx.compose.runtime.currentComposer, 1)
