package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tv.solvirio.core.database.entity.ProgrammeEntity

// The names the first commit's player screen (PlayerScreenKt.kt) gives the player view model and
// its state, over the view model that holds them (SearchViewModel) and its state (PlayerWallState).

/** The player view model, as PlayerScreenKt.kt names it. */
typealias PlayerViewModel = SearchViewModel

/** The panel the player shows (the view model's overlay). */
typealias PlayerPanel = OverlayType

/** The multi-view layouts. */
typealias WallLayout = PaneLayout

/** The channel browser's state. */
typealias ChannelBrowserState = BrowserState

/** The player engine with its four panes. */
typealias PlayerPool = PlayerPaneController

/** The channel browser's columns, left to right. */
enum class BrowserColumn {
    GROUPS,
    CATEGORIES,
    CHANNELS,
}

/** A key press that waits for its second press. */
enum class PendingAction {
    BACK,
}

/** A channel of the browser with its programmes on now and next, and whether it is a favourite. */
data class ChannelEntry(val listing: GuideRow, val isFavourite: Boolean) {
    /** The programme on now, with the minutes left: "News · 25 min left". */
    fun nowText(now: Long): String? {
        val current = listing.current ?: return null
        if (now < current.startAt || now >= current.endAt) return current.title
        return current.title + " \u00b7 " + ((current.endAt - now + 59_999L) / 60_000L) + " min left"
    }

    /** The next programme with its start: "Next 21:00 · Film". */
    fun nextText(now: Long): String? {
        val next = listing.next ?: return null
        if (next.startAt < now) return null
        return "Next " + formatClock(next.startAt) + " \u00b7 " + next.title
    }

    /** The channel's country, shown as a tag on its row. */
    fun tag(): String? = listing.channel.country?.takeIf { it.isNotBlank() }?.uppercase()
}

// ---- the screen state
val PlayerWallState.panel: PlayerPanel get() = overlay
val PlayerWallState.player: PlaybackState get() = playback
val PlayerWallState.error: String? get() = errorMessage
val PlayerWallState.notice: String get() = toast ?: ""
val PlayerWallState.selectedTile: Int get() = focusedTile
val PlayerWallState.description: String get() = subtitle
val PlayerWallState.note: String? get() = connectionLimitMessage
val PlayerWallState.currentChannel: Channel2? get() = currentChannel()
val PlayerWallState.maxDecoders: Int get() = decoderBudget
val PlayerWallState.tileGap: Dp get() = 4.dp

/** BACK is waiting for its second press while the browser that the first one opened shows. */
val PlayerWallState.pendingAction: PendingAction?
    get() = if (overlay == OverlayType.CHANNELS && overlayOrigin == ViewerMode.BACK) PendingAction.BACK else null

val BrowserState.selectedCategoryId: String? get() = selectedCategory
val BrowserState.isLoading: Boolean get() = loading

// ---- playback
val PlaybackState.problem: PlayerError? get() = error
val PlayerError.recoverable: Boolean get() = isRecoverable
val PlaybackState.reconnect: RetryState? get() = retry
val PlaybackState.audio: List<TrackOption> get() = audioTracks.filterIsInstance<TrackOption>()
val PlaybackState.subtitles: List<TrackOption> get() = textTracks.filterIsInstance<TrackOption>()
val PlaybackState.scale: AspectMode get() = aspect
val PlaybackState.resolution: VideoResolution get() = VideoResolution(streamInfo?.resolution?.takeIf { it.isNotBlank() })

/** The video's size as the info bar shows it ("1920x1080"), null while unknown. */
class VideoResolution(val label: String?)

val TrackOption.selected: Boolean get() = isSelected
val AspectMode.label: String get() = label()
val TileUiState.playback: PlaybackState get() = playerState

// ---- guide
val Programme.start: Long get() = startAt
val Programme.end: Long get() = endAt
fun Programme.progress(now: Long): Float = progressAt(now)

/** How far [now] is into the programme, 0..1. */
fun ProgrammeEntity.progress(now: Long): Float =
    if (endAt <= startAt) 0f else ((now - startAt).toFloat() / (endAt - startAt)).coerceIn(0f, 1f)

// ---- channels
val Channel2.logo: String? get() = logoUrl
val Channel2.epgSource: String? get() = epgChannelId?.takeIf { it.isNotBlank() }
val Channel2.hasArchive: Boolean get() = archiveDays > 0

/** How many copies of the channel its row stands for. */
val ChannelStatus.count: Int get() = entry.memberCount

// ---- text
/**
 * A title as the catalogue compares titles (TextNormalizer). Its patterns are blank in the first
 * commit and it throws; then the stored title is compared as it is.
 */
fun normalizeTitle(title: String): String = runCatching { TextNormalizer.normalizeTitle(title) }.getOrDefault(title)

/** The clock time of [ms]: "21:05". */
fun formatClock(ms: Long): String = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(ms))

/** A playback time: "1:02:03" past an hour, "2:03" below. */
fun formatDuration(ms: Long): String {
    val total = ms.coerceAtLeast(0L) / 1000L
    val hours = total / 3600L
    val minutes = total % 3600L / 60L
    val seconds = total % 60L
    return if (hours > 0L) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}

fun nowMillis(): Long = CursorUtil.now()

/** The engine's four panes. */
@Suppress("UNCHECKED_CAST")
val PlayerPaneController.slots: List<ExoPlaybackController> get() = panes as List<ExoPlaybackController>
