package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.SolviRioDatabase

// What the player view model (SearchViewModel) asks of the repositories, the player engine and the
// request and model classes, in the names it calls them by, on the members these classes have.

// ---- requests
val PlaybackRequest.Movie.filmId: String get() = id
val PlaybackRequest.Episode.episodeId: String get() = id
val PlaybackRequest.Recording.recordingId: Long get() = id

/** The resolved stream of a successful resolve. */
val <T> ImportSuccess<T>.stream: T get() = value

/** StreamLinkResolver for any request the player builds. */
suspend fun StreamLinkResolver.resolve(request: ChannelLinkRequest): ImportResult<MediaItemData> = resolveLink(request)

/** The message the player shows for a failed resolve. */
fun ErrorResult.describe(): String = displayMessage()

// ---- models
val Channel2.groupId: String? get() = categoryId
val Episode.season: Int get() = seasonNumber
val Episode.episode: Int get() = episodeNumber
val Episode.posterUrl: String? get() = stillUrl
val Recording.status: RecordingState get() = state
val Recording.subtitle: String? get() = channelName
val SeriesItem.title: String get() = name

/** The programme on now, as the player's tiles show it. */
val GuideRow.programme: Programme? get() = nowProgram

/** The aspect mode a pane shows (kept in PlaybackState.volume, which PlayerPaneController.setVolume sets). */
val PlaybackState.aspect: AspectMode get() = volume as? AspectMode ?: AspectMode.FIT

// ---- the player engine
/** How many tiles the wall can hold: one per pane. */
class TileSetting(val current: StateFlow<Int>)

val PlayerPaneController.tileSetting: TileSetting get() = TileSetting(MutableStateFlow(panes.size))

/** The current pane's playback state. */
@Suppress("UNCHECKED_CAST")
val PlayerPaneController.playerStatus: Flow<PlaybackState> get() = volumeStateFlow as Flow<PlaybackState>

/** Reads the current pane's position. */
class PaneTracker(private val controller: PlayerPaneController) {
    val position: StateFlow<PlaybackPosition>
        get() {
            val state = controller.volumeState.value as PlaybackState
            // A loaded item's place is read from its player: the state's is polled every 500 ms, so a
            // skip to the end (Forward 30) would still show the place before it when autoplay moves on.
            val player = controller.currentPane().player
            return MutableStateFlow(PlaybackPosition(if (player != null && state.duration > 0L) player.currentPosition else state.position, state.duration))
        }
}

val PlayerPaneController.tracker: PaneTracker get() = PaneTracker(this)

fun PlayerPaneController.focusTile(index: Int) = selectPane(index)

fun PlayerPaneController.setAspect(mode: AspectMode) = setVolume(mode)

/** Plays each resolved stream in the pane of its tile, from its resume position or the start. */
fun PlayerPaneController.loadStreams(streams: Map<Int, MediaItemData>, resumePositions: Map<Int, Long>) {
    for ((index, stream) in streams) {
        loadPane(index, stream, resumePositions[index] ?: 0L)
    }
}

// ---- ProfileRequest
suspend fun ProfileRequest.activeProfileId(): Long = currentProfileId()

fun ProfileRequest.profileChanges(): Flow<Long> = asFlow()

suspend fun ProfileRequest.isAdultContentAllowed(): Boolean = !current().hideAdultContent

val ProfileRequest.filterSettings: Flow<ChannelFilter> get() = countryFilter

val ProfileRequest.searchSettings: Flow<LanguageFilter> get() = languageFilter

// ---- ChannelRepository
/** Channels of [groupId] (all when null) within the profile's filter, up to [limit]. */
fun ChannelRepository.channels(filter: ChannelFilter, groupId: String?, hideAdult: Boolean, limit: Int): Flow<List<Channel2>> =
    observeChannels(groupId, !hideAdult, filter, limit).map { rows -> rows.map { it.channel } }

/** The channels with the programme on now (GuideRow.programme). */
@Suppress("UNCHECKED_CAST")
suspend fun ChannelRepository.withNowPlaying(channels: List<Channel2>): List<GuideRow> =
    ChannelRepository.loadGuide(this, channels) as List<GuideRow>

/** The channels with the programme airing at [at] (now when null), as a replay's tile shows it. */
@Suppress("UNCHECKED_CAST")
suspend fun ChannelRepository.guideAt(channels: List<Channel2>, at: Long?): List<GuideRow> =
    withContext(dispatcher) { guideLoader().resolveVariants(channels, this@guideAt, at ?: System.currentTimeMillis()) }

// ---- ContentRepository
suspend fun ContentRepository.getFilm(id: String): Movie? = getMovieById(id)
suspend fun ContentRepository.getEpisode(id: String): Episode? = getEpisodeById(id)
suspend fun ContentRepository.getShow(id: String): SeriesItem? = getSeriesById(id)

fun ContentRepository.episodesFlow(seriesId: String): Flow<List<Episode>> =
    database.observeEpisodes(seriesId).map { rows -> rows.map { it.toEpisodeModel() } }

/** The episode after ([season], [episode]) of the series, by season then episode number. */
suspend fun ContentRepository.nextEpisode(seriesId: String, season: Int, episode: Int): Episode? =
    episodesFlow(seriesId).first()
        .filter { it.seasonNumber > season || (it.seasonNumber == season && it.episodeNumber > episode) }
        .minWithOrNull(compareBy({ it.seasonNumber }, { it.episodeNumber }))

/** The newest films, without adult ones when [hideAdult]. */
suspend fun ContentRepository.recentFilms(hideAdult: Boolean, limit: Int): List<Movie> =
    database.queryMoviesPage("SELECT * FROM movies WHERE (? = 0 OR isAdult = 0) ORDER BY addedAt DESC LIMIT ?", listOf(hideAdult, limit))
        .map { it.toMovieModel() }

/** The newest series, without adult ones when [hideAdult]. */
suspend fun ContentRepository.recentShows(hideAdult: Boolean, limit: Int): List<SeriesItem> =
    database.querySeriesPage("SELECT * FROM series WHERE (? = 0 OR isAdult = 0) ORDER BY addedAt DESC LIMIT ?", listOf(hideAdult, limit))
        .map { it.toSeriesModel() }

// ---- WatchProgressRepository
/** The profile's progress rows (films and episodes), newest first (as Home's Continue watching), again whenever watch_progress changes. */
@Suppress("UNCHECKED_CAST")
fun WatchProgressRepository.progressFlow(profileId: Long): Flow<List<WatchProgress>> =
    observeProgress(profileId).map { (it as Map<String, WatchProgress>).values.sortedByDescending { p -> p.updatedAt } }

suspend fun WatchProgressRepository.getProgress(profileId: Long, contentId: String): WatchProgress? =
    loadProgressSnapshot(profileId, contentId) as WatchProgress?

/** The newest progress row of the series. */
suspend fun WatchProgressRepository.latestForSeries(profileId: Long, seriesId: String): WatchProgress? =
    loadProgress(profileId, seriesId) as WatchProgress?

/** The first commit's watchProgressSaver: a position under 1% of the film or episode, or of one with no duration (never loaded), is not saved. */
suspend fun WatchProgressRepository.saveProgress(
    contentId: String, kind: ItemType, positionMs: Long, durationMs: Long, profileId: Long, seriesId: String?,
) = watchProgressSaver(kind, durationMs, positionMs, contentId, profileId, seriesId)

/** What the viewer opened last. */
enum class RecentKind { CHANNEL }

/** Keeps the last channel played (the rememberLastChannel setting reopens it). */
class RecentItems(private val store: PreferenceStore2) {
    suspend fun add(kind: RecentKind, id: String) {
        when (kind) {
            RecentKind.CHANNEL -> store.setLastChannel(id)
        }
    }
}

val WatchProgressRepository.recentItems: RecentItems get() = RecentItems(settings)

val WatchProgress.contentId: String get() = itemId

// ---- RecordingRepository
suspend fun RecordingRepository.getRecording(id: Long): Recording? = recordingById(id)

/**
 * Records the channel from now for an hour, named after the programme on now, else after the
 * channel; the outcome holds the recording's id.
 */
suspend fun RecordingRepository.recordChannelNow(channel: Channel2): Outcome<Long> {
    val guide = ((recordingDao as RecordingDaoImpl).database as SolviRioDatabase).epgDao()
    val current = channel.epgChannelId?.let { guide.getCurrent(it, System.currentTimeMillis()) }
    return recordNow(channel.id, current?.title ?: channel.name, 60)
}

// ---- PreferenceStore2
val AppSettings.savedTiles: List<String> get() = multiViewChannels
val AppSettings.autoplayNext: Boolean get() = autoplayNextEpisode

// ---- RemoteBridge
/** The channel playing now, as the companion shows it. */
val RemoteBridge.nowPlaying: MutableStateFlow<String?> get() = currentChannel

// ---- ProviderService (sources)
/** A source whose connection limit the visible tiles exceed. */
data class ConnectionLimit(val providerName: String, val maxConnections: Int)

/** The first source that more tiles use than its account allows connections, or null. */
suspend fun ProviderService.connectionLimitFor(providerIds: List<Long>): ConnectionLimit? {
    for ((id, tiles) in providerIds.groupingBy { it }.eachCount()) {
        val source = context.getSource(id) ?: continue
        // A missing, zero or negative maximum counts as unlimited (as ConnectionLimitCheck reads it).
        val max = source.accountMaxConnections?.takeIf { it > 0 } ?: continue
        if (tiles > max) return ConnectionLimit(source.name, max)
    }
    return null
}

/** The connections the source's account has open, as last synced. */
suspend fun ProviderService.activeConnections(providerId: Long): Int? = context.getSource(providerId)?.accountActiveConnections

// ---- SearchFilter (the search index)
/** One hit with its kind (SearchType: live, film, show) and its rank across the index. */
data class RankedHit(val id: String, val kind: SearchType, val subtitle: String?, val score: Int)

class RankedSection(val hits: List<RankedHit>)

class RankedResults(val sections: List<RankedSection>)

/** The index's hits for [query] within the profile's filters; a higher score is a better match. */
suspend fun SearchFilter.search(
    query: String, hideAdult: Boolean, filter: ChannelFilter, languages: LanguageFilter, limit: Int,
): RankedResults {
    val result = search(query, limit, filter, languages, !hideAdult)
    var rank = result.sections.sumOf { it.items.size }
    return RankedResults(
        result.sections.map { section ->
            RankedSection(section.items.map { RankedHit(it.id, section.type, it.subtitle, rank--) })
        },
    )
}
