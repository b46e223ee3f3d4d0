package unnamed

/**
 * The player's own values (SearchViewModel, the PlayerViewModel of the Player route): what a
 * multi-view tile holds, the cards of the source picker, and the player's screen state.
 */

/** What a tile can show: a live channel, a film, a series episode or a finished recording. */
sealed class NamedItem {
    abstract val title: String
    abstract val subtitle: String?

    /** The source (provider) row id the item belongs to, for the connection limit. */
    abstract val providerId: Long?

    /** "<kind>:<id>", as the saved multi-view tiles store it (SearchViewModel.resolveIdentifier). */
    abstract val storageKey: String

    /** Films and episodes resume at their saved position. */
    open val supportsResume: Boolean get() = false
    open val isLive: Boolean get() = false
}

data class GuideChannelItem(val channel: Channel2) : NamedItem() {
    override val title: String get() = channel.name
    override val subtitle: String? get() = null
    override val providerId: Long? get() = channel.sourceId
    override val storageKey: String get() = "live:" + channel.id
    override val isLive: Boolean get() = true
}

data class FilmItem(val film: Movie) : NamedItem() {
    override val title: String get() = film.name
    override val subtitle: String? get() = film.year?.toString()
    override val providerId: Long? get() = film.sourceId
    override val storageKey: String get() = "film:" + film.id
    override val supportsResume: Boolean get() = true
}

data class EpisodeItem(val episode: Episode, val showTitle: String?) : NamedItem() {
    override val title: String get() = episode.title
    override val subtitle: String? get() = showTitle
    override val providerId: Long? get() = episode.sourceId
    override val storageKey: String get() = "episode:" + episode.id
    override val supportsResume: Boolean get() = true
}

data class RecordingItem(val recording: Recording) : NamedItem() {
    override val title: String get() = recording.title
    override val subtitle: String? get() = recording.channelName
    override val providerId: Long? get() = recording.sourceId
    override val storageKey: String get() = "recording:" + recording.id
}

/** What choosing a card in the source picker does. */
sealed class CardAction

/** Plays the item in the focused tile. */
data class PlayAction(val item: NamedItem) : CardAction()

/** Opens a series to pick an episode. */
data class OpenShowAction(val showId: String, val title: String) : CardAction()

/** One card of the source picker. */
data class PlaylistCard(
    val action: CardAction,
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val posterUrl: String? = null,
    val number: Int? = null,
    val progress: Float? = null,
    val label: String? = null,
)

/** The source picker's tabs, in this order (SearchViewModel.loadTab reads the ordinal). */
enum class LibraryTab {
    CONTINUE,
    LIVE,
    FILMS,
    SHOWS,
    RECORDINGS,
    SEARCH,
}

data class LibraryState(
    val tab: LibraryTab = LibraryTab.LIVE,
    val query: String = "",
    val cards: List<PlaylistCard> = emptyList(),
)

/** The channel browser overlay. */
data class BrowserState(
    val selectedCategory: String? = null,
    val items: List<Any?> = emptyList(),
    val loading: Boolean = false,
)

/** Focus moves in the multi-view wall, in ordinal order left, right, up, down. */
enum class Direction {
    LEFT,
    RIGHT,
    UP,
    DOWN,
}

/** Where a pane's playback is, for saving watch progress. */
data class PlaybackPosition(val positionMs: Long, val durationMs: Long)

/** A played item, as the playback report names it. */
data class ContentRef(val contentId: String, val kind: ItemType)

/** One playback session: the item (null for catch-up and recordings) and when it started. */
class PlaybackSession(val contentId: String?) {
    val startedAtMs: Long = System.currentTimeMillis()
    var stats: Long = 0L
}

/** The channels still to try after a stream failed, and how many were tried. */
data class FailoverState(
    val alternatives: List<Channel2> = emptyList(),
    val attempts: Int = 0,
    val originalName: String = "",
) {
    companion object {
        val EMPTY = FailoverState()
    }
}

/** A stream resolved ahead of time for the channel the viewer is likely to pick next. */
data class PredictedAsset(val channelId: String, val stream: MediaItemData, val createdAtMs: Long)

object Tuning {
    /** How long a player message stays on screen. */
    const val INFO_HIDE_AUTO_MS = 3000L
}

/** One tile of the multi-view wall (tile 0 is the single view). */
data class Tile(
    val index: Int,
    val content: NamedItem? = null,
    val programme: Programme? = null,
    val player: PlaybackState = PlaybackState(false, null, 131071),
) {
    fun liveChannel(): Channel2? = (content as? GuideChannelItem)?.channel
}

/** The player screen's state: the wall of tiles, the open overlay and the messages shown. */
data class PlayerUiState(
    val layout: PaneLayout = PaneLayout.SINGLE,
    val tiles: List<Tile> = List(4) { Tile(it) },
    val focusedTile: Int = 0,
    val swapSource: Int? = null,
    val overlay: OverlayType = OverlayType.NONE,
    val overlayOrigin: ViewerMode = ViewerMode.AUTO,
    val title: String = "",
    val subtitle: String = "",
    val toast: String? = null,
    val errorMessage: String? = null,
    val connectionCount: Int? = null,
    val connectionLimitMessage: String? = null,
    val browser: BrowserState = BrowserState(),
    val library: LibraryState = LibraryState(),
    val channels: List<Channel2> = emptyList(),
    val nextEpisode: UpNextEpisode? = null,
    val playback: PlaybackState = PlaybackState(false, null, 131071),
    val watchProgress: List<WatchProgress> = emptyList(),
) {
    /** The live channel of the focused tile, if it shows one. */
    fun currentChannel(): Channel2? = tiles.getOrNull(focusedTile)?.liveChannel()
}

/** The episode offered after the current one ends. */
data class UpNextEpisode(
    val season: Int,
    val episodeId: String,
    val seriesId: String,
    val title: String,
    val autoplay: Boolean,
    val episode: Int,
)
