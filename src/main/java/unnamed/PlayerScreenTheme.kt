/*
 * Maps the player screen's theme names onto the app's palette, dimensions and typography through
 * aliases and extension properties, and supplies the small composables the player draws with.
 * TvText resolves its colour from an explicit colour, then the style's colour, then onSurface, and
 * every other text composable here goes through it. TvButton and ControlButton track focus in
 * local state and switch to an accent fill with background-coloured content while focused. SeekBar
 * reads LocalSeekBarScrub: without one it is a plain TrackBar, and with one it turns taps, drags
 * and accessibility set-progress requests into onStart then onSeek calls. TrackBar layers the
 * buffered part under the played part over a faint full-width track.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.setProgress
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The theme names the first commit's player (PlayerScreenKt.kt) draws with, over the app's theme
// (ResponsiveTheme's colours, typography and dimensions, read through SolviRioTheme), and the small
// composables it calls.

/** The theme as PlayerScreenKt.kt reads it (TvTheme.colors / .dimens / .typography). */
typealias TvTheme = SolviRioTheme

/**
 * The aliases keep the player's names pointing at the app's own locals, so each value has a single
 * source.
 */
typealias LocalTvColors = LocalPalette

typealias LocalTvDimens = LocalDimensions

/**
 * Unlike the aliases, this is an object whose getter reads SolviRioTheme.typography on every
 * access, so it follows the theme without a composition local of its own, and it can only be read
 * inside composition.
 */
object LocalTvTypography {
    val current: Typography
        @Composable @ReadOnlyComposable get() = SolviRioTheme.typography
}

/**
 * Reads LocalDimensions where it is called, so it follows whatever dimensions the enclosing theme
 * provides.
 */
val SolviRioTheme.dimens: ThemeDimensions
    @Composable @ReadOnlyComposable get() = LocalDimensions.current

// Colours
val ThemePalette.surface: Color get() = Color(scheme.surface.toULong())
val ThemePalette.raised: Color get() = surfaceRaised
/**
 * content and onRaised both map to onSurface, so text on raised panels uses the same colour as
 * text on the base surface.
 */
val ThemePalette.content: Color get() = onSurface
val ThemePalette.onRaised: Color get() = onSurface
val ThemePalette.secondary: Color get() = textSecondary
val ThemePalette.muted: Color get() = Color(scheme.textMuted.toULong())
val ThemePalette.warning: Color get() = attention
val ThemePalette.live: Color get() = Color(scheme.live.toULong())

// Sizes
val ThemeDimensions.gap: Dp get() = values.spaceMedium.dp
val ThemeDimensions.gapSmall: Dp get() = values.spaceSmall.dp
val ThemeDimensions.sectionGap: Dp get() = values.spaceXl.dp
/**
 * edge and panelPadding both read spaceLarge, so changing it moves both the screen margins and the
 * panel insets.
 */
val ThemeDimensions.edge: Dp get() = values.spaceLarge.dp
val ThemeDimensions.gutterVertical: Dp get() = values.top.dp
val ThemeDimensions.panelPadding: Dp get() = values.spaceLarge.dp
val ThemeDimensions.panelCorner: Dp get() = values.radiusLarge.dp
val ThemeDimensions.panelWidth: Dp get() = values.panelWidth.dp
val ThemeDimensions.groupsWidth: Dp get() = values.groupsWidth.dp
val ThemeDimensions.categoriesWidth: Dp get() = values.categoriesWidth.dp
val ThemeDimensions.thumbnailWidth: Dp get() = values.thumbnailWidth.dp
val ThemeDimensions.pillHeight: Dp get() = values.controlHeight.dp
val ThemeDimensions.pillCorner: Dp get() = values.pillRadius.dp

// Text styles
val Typography.note: TextStyle get() = bodySmall
val Typography.timecode: TextStyle get() = number

/** Text in [style], coloured [color] (else the style's colour, else onSurface). */
@Composable
fun TvText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = SolviRioTheme.typography.body,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The colour parameter defaults to Color.Unspecified, so takeOrElse falls through in order: an
    // explicit colour wins, then the style's own colour, then the palette's onSurface. For
    // example, PanelTitle passes textSecondary, and that colour is used whatever the style says.
    val resolved = color.takeOrElse { style.color.takeOrElse { LocalPalette.current.onSurface } }
    // The resolved colour is copied into the style so BasicText sees a single colour; text longer
    // than maxLines (unlimited by default) ends in an ellipsis.
    BasicText(text, modifier, style.copy(color = resolved), overflow = TextOverflow.Ellipsis, maxLines = maxLines)
}

/** A pill button with its label and an optional icon; focus fills it with the accent colour. */
@Composable
fun TvButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Secondary,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    val palette = LocalPalette.current
    // Focus is held in local state from onFocusChanged because both the fill and the text colour
    // depend on it.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(LocalDimensions.current.pillRadius)
    // Focus overrides the variant, so a focused Ghost or Destructive button also fills with
    // accent. Unfocused, Primary gets a 35% accent tint, Secondary gets the raised surface, and
    // the other variants stay transparent.
    val background = when {
        focused -> palette.accent
        variant == ButtonVariant.Primary -> palette.accent.copy(alpha = 0.35f)
        variant == ButtonVariant.Secondary -> palette.surfaceRaised
        else -> Color.Transparent
    }
    // Focused text takes the page background colour to contrast with the accent fill; only
    // Destructive changes the unfocused text colour.
    val foreground = when {
        focused -> palette.background
        variant == ButtonVariant.Destructive -> palette.danger
        else -> palette.onSurface
    }
    // onFocusChanged sits above clickable so it sees the focus of the focusable node that
    // clickable adds. With enabled false, clickable neither reacts nor takes focus, so the button
    // keeps its unfocused colours. Background comes before padding so the fill covers the padded
    // area.
    Row(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(background, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description of its own because the label beside it names the
        // button.
        if (icon != null) Icon(icon, null, Modifier.size(20.dp), tint = foreground)
        TvText(text, style = SolviRioTheme.typography.label, color = foreground, maxLines = 1)
    }
}

/** A round icon button of the player's controls, named by [description]. */
@Composable
fun ControlButton(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    tint: Color = LocalPalette.current.onSurface,
) {
    val palette = LocalPalette.current
    var focused by remember { mutableStateOf(false) }
    // Size is applied before background, so the circle fills exactly the square; the icon is 55%
    // of it, which is 26.4dp at the default 48dp.
    Box(
        modifier
            .size(size)
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) palette.accent else palette.surfaceRaised.copy(alpha = 0.6f), CircleShape)
            .semantics { contentDescription = description }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // While focused, the icon ignores tint and uses the background colour over the accent
        // fill; the description lives on the Box's semantics.
        Icon(icon, null, Modifier.size(size * 0.55f), tint = if (focused) palette.background else tint)
    }
}

/** The small upper-case heading of a panel. */
@Composable
fun PanelTitle(text: String, color: Color = LocalPalette.current.textSecondary) {
    // The text is drawn as given in labelSmall on a single line; no change of letter case happens
    // here.
    TvText(text, style = SolviRioTheme.typography.labelSmall, color = color, maxLines = 1)
}

/** A column's heading in the channel browser. */
@Composable
fun ColumnHeader(text: String) {
    TvText(text, Modifier.padding(bottom = 8.dp), SolviRioTheme.typography.label, LocalPalette.current.textSecondary, 1)
}

/** The one line shown in place of an empty list. */
@Composable
fun EmptyHint(text: String) {
    // No maxLines is passed, so a long hint wraps instead of being cut off.
    TvText(text, style = SolviRioTheme.typography.bodySmall, color = LocalPalette.current.textSecondary)
}

/** A rounded label. */
@Composable
fun InfoPill(
    text: String,
    background: Color = LocalPalette.current.surfaceRaised,
    contentColor: Color = LocalPalette.current.onSurface,
) {
    Box(
        Modifier
            .background(background, RoundedCornerShape(LocalDimensions.current.pillRadius))
            .padding(horizontal = 12.dp, vertical = 4.dp),
    ) {
        TvText(text, style = SolviRioTheme.typography.label, color = contentColor, maxLines = 1)
    }
}

@Composable
fun LiveBadge() {
    // The fill comes from the palette's live extension, with white text for contrast.
    InfoPill("LIVE", LocalPalette.current.live, Color.White)
}

@Composable
fun RecordingBadge() {
    // The recording colour is built from the scheme's packed value, in the same way as the palette
    // extensions above.
    InfoPill("REC", Color(LocalPalette.current.scheme.recording.toULong()), Color.White)
}

@Composable
fun PausedBadge() {
    // Uses InfoPill's defaults: the raised surface with onSurface text.
    InfoPill("Paused")
}

/** A thin bar filled to [fraction] in the accent colour. */
@Composable
fun ProgressBar(fraction: Float) {
    // Goes straight to TrackBar with no buffered part and no scrubbing, even under a
    // LocalSeekBarScrub.
    TrackBar(fraction, 0f, Modifier)
}

/** What the seek bar does when it is scrubbed: a scrub begins, and the point chosen (0..1). */
class SeekBarScrub(val onStart: () -> Unit, val onSeek: (Float) -> Unit)

/** The scrub of the seek bars below it; the info bar of the player's controls provides it. */
val LocalSeekBarScrub = staticCompositionLocalOf<SeekBarScrub?> { null }

/**
 * The played part ([fraction]) over the buffered part ([buffered]) of a track. Under a
 * [LocalSeekBarScrub] it scrubs: dragging along it (or tapping it, or setting its progress) begins a
 * scrub and seeks to the point chosen.
 */
@Composable
fun SeekBar(fraction: Float, buffered: Float) {
    val scrub = LocalSeekBarScrub.current
    // Without a provider, the bar only displays progress and takes no input.
    if (scrub == null) {
        TrackBar(fraction, buffered, Modifier)
        return
    }
    // point holds the drag position while a drag is under way; while it is set, it is drawn
    // instead of fraction, so the bar follows the finger before any seek happens.
    var point by remember { mutableStateOf<Float?>(null) }
    TrackBar(
        point ?: fraction,
        buffered,
        Modifier
            .semantics {
                // Accessibility services see the real fraction, not the drag point, on a fixed
                // 0..1 range.
                progressBarRangeInfo = ProgressBarRangeInfo(fraction, 0f..1f)
                // A set-progress request acts like a tap: onStart, then onSeek with the value
                // clamped (1.3 becomes 1); returning true reports it handled.
                setProgress { value ->
                    scrub.onStart()
                    scrub.onSeek(value.coerceIn(0f, 1f))
                    true
                }
            }
            .pointerInput(scrub) {
                // The fraction is offset.x divided by the bar's width, so a tap 300px into a
                // 1200px bar seeks to 0.25. Tap and drag use separate pointerInput blocks keyed on
                // scrub, so both restart when a new scrub is provided.
                detectTapGestures { offset ->
                    scrub.onStart()
                    scrub.onSeek((offset.x / size.width).coerceIn(0f, 1f))
                }
            }
            .pointerInput(scrub) {
                // A drag calls onStart once when it begins but calls onSeek only when it ends,
                // with the last point. A cancelled drag clears the point without seeking, so the
                // bar returns to fraction.
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        scrub.onStart()
                        point = (offset.x / size.width).coerceIn(0f, 1f)
                    },
                    onDragEnd = {
                        point?.let(scrub.onSeek)
                        point = null
                    },
                    onDragCancel = { point = null },
                ) { change, _ -> point = (change.position.x / size.width).coerceIn(0f, 1f) }
            },
    )
}

@Composable
private fun TrackBar(fraction: Float, buffered: Float, modifier: Modifier) {
    val palette = LocalPalette.current
    val shape = RoundedCornerShape(3.dp)
    // The track always spans the full width at 6dp tall; the children draw in order, so the
    // buffered part lies under the played part.
    Box(modifier.fillMaxWidth().height(6.dp).background(Color.White.copy(alpha = 0.2f), shape)) {
        // Values above 1 are clamped so a layer never overflows the track; a part at or below 0
        // draws nothing.
        if (buffered > 0f) {
            Box(Modifier.fillMaxWidth(buffered.coerceIn(0f, 1f)).fillMaxHeight().background(Color.White.copy(alpha = 0.35f), shape))
        }
        if (fraction > 0f) {
            Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().background(palette.accent, shape))
        }
    }
}

/** An indeterminate bar shown while a stream loads. */
@Composable
fun LoadingSpinner() {
    val palette = LocalPalette.current
    // Drawn as a 4dp-high, full-width accent outline with 2dp rounded corners.
    Box(Modifier.fillMaxWidth().height(4.dp).border(1.dp, palette.accent, RoundedCornerShape(2.dp)))
}

/** A list whose top and bottom edges fade out. */
fun Modifier.fadingEdges(): Modifier = graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        // The content is drawn first so that the gradient drawn after it acts as a mask over it.
        drawContent()
        // With DstIn, the content keeps the gradient's alpha: it fades out over the top and bottom
        // 4%, so on a 500px list the first and last 20px fade. The Offscreen layer set above keeps
        // the mask to this list and not to what lies behind it.
        drawRect(
            Brush.verticalGradient(0f to Color.Transparent, 0.04f to Color.Black, 0.96f to Color.Black, 1f to Color.Transparent),
            blendMode = BlendMode.DstIn,
        )
    }
