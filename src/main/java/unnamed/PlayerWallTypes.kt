package unnamed

import tv.solvirio.core.database.entity.CategoryEntity

/**
 * The player's own values (SearchViewModel, the PlayerViewModel of the Player route): what a
 * multi-view tile holds, the cards of the source picker, and the player's screen state.
 */

/**
 * What a tile can show (the tree's SearchRequest): a live channel (ChannelSearchRequest), a film,
 * a series episode or a finished recording.
 */
data class FilmItem(val film: Movie) : SearchRequest() {
    override fun toCategoryRule(): Pair<String, ItemType> = Pair(film.id, ItemType.MOVIE)
    override fun getTitle(): String = film.name
    override fun subtitle(): String? = film.year?.toString()
    override fun imageUrl(): String? = film.posterUrl
}

data class EpisodeItem(val episode: Episode, val showTitle: String?) : SearchRequest() {
    override fun toCategoryRule(): Pair<String, ItemType> = Pair(episode.seriesId, ItemType.SERIES)
    override fun getTitle(): String = episode.title
    override fun subtitle(): String? = showTitle
    override fun imageUrl(): String? = episode.stillUrl
}

data class RecordingItem(val recording: Recording) : SearchRequest() {
    override fun toCategoryRule(): Pair<String, ItemType>? = null
    override fun getTitle(): String = recording.title
    override fun subtitle(): String? = recording.channelName
    override fun imageUrl(): String? = recording.posterUrl
}

/** The second line under the title. */
val SearchRequest.subtitle: String? get() = subtitle()

/** The source (provider) row id whose connection the item's stream takes, for the connection limit (a recording plays its file on the device). */
val SearchRequest.providerId: Long?
    get() = when (this) {
        is ChannelSearchRequest -> channel.sourceId
        is FilmItem -> film.sourceId
        is EpisodeItem -> episode.sourceId
        else -> null
    }

/** "<kind>:<id>", as the saved multi-view tiles store it (SearchViewModel.resolveIdentifier). */
val SearchRequest.storageKey: String?
    get() = when (this) {
        is ChannelSearchRequest -> "live:" + channel.id
        is FilmItem -> "film:" + film.id
        is EpisodeItem -> "episode:" + episode.id
        is RecordingItem -> "recording:" + recording.id
        else -> null
    }

/** Films and episodes resume at their saved position. */
val SearchRequest.supportsResume: Boolean get() = this is FilmItem || this is EpisodeItem

val SearchRequest.isLive: Boolean get() = this is ChannelSearchRequest

/** What choosing a card in the source picker does. */
sealed class CardAction

/** Plays the item in the focused tile. */
data class PlayAction(val item: SearchRequest) : CardAction()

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

/**
 * The channel browser overlay: the category browsed ([selectedCategory], null for all channels)
 * and its channels ([items]; [entries] with the programmes on now and next), the kind groups and
 * the categories of the selected group, and the column that has the focus.
 */
data class BrowserState(
    val selectedCategory: String? = null,
    val items: List<Any?> = emptyList(),
    val loading: Boolean = false,
    val entries: List<ChannelEntry> = emptyList(),
    val groups: List<CategoryKind> = emptyList(),
    val selectedGroup: CategoryKind? = null,
    val categories: List<CategoryEntity> = emptyList(),
    val focus: BrowserColumn = BrowserColumn.CHANNELS,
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

/** One playback session: the item (null for catch-up and recordings) and how far it got. */
class PlaybackSession(val contentId: String?) {
    /** Whether playback was reached (the report's reachedPlayback). */
    var startedAtMs: Boolean = false

    /** Watched time so far, in ms (the report's watchedMs). */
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
    /** How long a player message stays on screen (the first commit's ChannelSwitchTask kind 1). */
    const val INFO_HIDE_AUTO_MS = 2500L
}

/** A tile (TileUiState) with its content and programme replaced. */
fun TileUiState.copy(content: SearchRequest? = source, programme: Programme? = nowPlaying): TileUiState =
    TileUiState(index, content, programme, playerState)

val TileUiState.content: SearchRequest? get() = source
val TileUiState.programme: Programme? get() = nowPlaying
val TileUiState.player: PlaybackState get() = playerState

/** The live channel the tile plays, if any. */
fun TileUiState.liveChannel(): Channel2? = (source as? ChannelSearchRequest)?.channel

/** The place of the channel [id] in this list, or, for a copy that failover plays, its channel's place (the same variant key); -1 for neither. */
fun List<Channel2>.placeOf(id: String?, copy: Channel2?): Int =
    indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: indexOfFirst { it.variantKey != null && it.variantKey == copy?.variantKey }

/** Whether [tile] holds this replay: its channel, with the programme replayed. */
fun CatchUpItem.isIn(tile: TileUiState?): Boolean = tile?.liveChannel()?.id == channelId && tile.programme?.startAt == programmeStartAt

/** This replay again, from [positionMs]. */
fun CatchUpItem.resumedAt(positionMs: Long): CatchUpItem = CatchUpItem(programmeStartAt, channelId, title, durationMinutes, positionMs)

/**
 * The player view model's screen state: the wall of tiles, the open overlay, the browser and the
 * source picker, and the messages shown.
 */
data class PlayerWallState(
    val maxTiles: Int,
    val layout: PaneLayout = PaneLayout.SINGLE,
    val tiles: List<TileUiState> = List(4) { TileUiState(it, null, null, PlaybackState(false, null, 131071)) },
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
    /** The tile shown full screen over the wall, or null. */
    val fullscreenTile: Int? = null,
    /** Whether the focused tile's item is in My List. */
    val isSaved: Boolean = false,
    /** Whether the channel playing is being recorded. */
    val isRecording: Boolean = false,
    /** The channel number typed so far, or the number no channel has. */
    val statusMessage: String? = null,
    /** The plan's screen limit when the provider turned playback away for it. */
    val screenLimit: Int? = null,
) {
    /** The live channel of the focused tile, if it shows one. */
    fun currentChannel(): Channel2? = tiles.getOrNull(focusedTile)?.liveChannel()

    companion object {
        /**
         * PlayerUiState.copy's positional form, as the first commit's tasks call it (ChannelSwitchTask): each set
         * [mask] bit keeps the current field; fields this state has no place for are ignored. numberEntry is the
         * typed number ([statusMessage], "" for none), message the [toast].
         */
        @JvmStatic
        fun copy(
            state: PlayerWallState, playerState: PlaybackState?, title: String?, subtitle: String?, overlay: OverlayType?,
            overlaySource: ViewerMode?, channelList: List<Channel2>?, zapper: ZapperState?, resolveError: String?,
            numberEntry: String?, message: String?, subtitleScale: Float, layout: PaneLayout?, tiles: List<TileUiState>?,
            selectedTile: Int, connectionWarning: String?, connectionsBusy: Int?, zoomedTile: Int?, picker: PickerState?,
            favoriteIds: Set<*>?, favoriteKind: ItemType?, favoriteTargetId: String?, nextUp: NextUpState?, mask: Int,
        ): PlayerWallState = state.copy(
            playback = if (mask and 1 != 0) state.playback else playerState!!,
            title = if (mask and 2 != 0) state.title else title!!,
            subtitle = if (mask and 4 != 0) state.subtitle else subtitle!!,
            overlay = if (mask and 8 != 0) state.overlay else overlay!!,
            overlayOrigin = if (mask and 16 != 0) state.overlayOrigin else overlaySource!!,
            channels = if (mask and 32 != 0) state.channels else channelList!!,
            errorMessage = if (mask and 128 != 0) state.errorMessage else resolveError,
            statusMessage = if (mask and 256 != 0) state.statusMessage else numberEntry?.ifEmpty { null },
            toast = if (mask and 1024 != 0) state.toast else message,
            layout = if (mask and 4096 != 0) state.layout else layout!!,
            tiles = if (mask and 8192 != 0) state.tiles else tiles!!,
            focusedTile = if (mask and 16384 != 0) state.focusedTile else selectedTile,
            connectionLimitMessage = if (mask and 65536 != 0) state.connectionLimitMessage else connectionWarning,
            connectionCount = if (mask and 131072 != 0) state.connectionCount else connectionsBusy,
            fullscreenTile = if (mask and 262144 != 0) state.fullscreenTile else zoomedTile,
        )
    }
}

/** The message shown (PlayerUiState's name for [PlayerWallState.toast]; ChannelSwitchTask kind 1). */
val PlayerWallState.message: String? get() = toast

/**
 * The player view model's shown state ([shown], the screen state with the playback and progress) that the first
 * commit's tasks also write (updateState): a write goes to the view model's own state, [source].
 */
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class PlayerStateFlow(
    private val shown: kotlinx.coroutines.flow.StateFlow<PlayerWallState>,
    private val source: kotlinx.coroutines.flow.MutableStateFlow<PlayerWallState>,
) : kotlinx.coroutines.flow.StateFlow<PlayerWallState> by shown {
    /** Sets the state to [value] when it is still [expected] (null: always). */
    fun updateState(expected: Any?, value: Any?) {
        if (expected == null) source.value = value as PlayerWallState else source.compareAndSet(expected as PlayerWallState, value as PlayerWallState)
    }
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
