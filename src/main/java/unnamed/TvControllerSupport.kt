package unnamed

import androidx.work.WorkInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.remote.WireChannel
import tv.solvirio.core.remote.WireItem
import tv.solvirio.core.remote.WireNowPlaying
import tv.solvirio.core.remote.WireProgramme
import tv.solvirio.core.remote.WireScreen
import tv.solvirio.core.remote.WireSettingRow
import tv.solvirio.core.remote.WireSync
import tv.solvirio.core.remote.WireUpdate
import tv.solvirio.player.navigation.Player

// The small types and wire mappings TvController (the companion's command handler) uses and that
// no other class of the tree declares.

/** One page of channels, with the total and the profile whose favourites mark them. */
data class ChannelSlice(val channels: List<Channel2>, val total: Int, val profileId: Long)

/** A channel with the programme on now and the one after it. */
data class ChannelNowNext(val channel: Channel2, val now: Programme?, val next: Programme?)

/** A channel's programmes inside a time window. */
data class ChannelProgrammes(val channel: Channel2, val programmes: List<ProgrammeEntity>)

/** A country or language code with the number of items carrying it. */
data class CodeCount(val code: String, val count: Int)

enum class SearchType { CHANNEL, MOVIE, SERIES }

data class SearchHit(val id: String, val title: String, val subtitle: String?, val posterUrl: String?)

data class SearchSection(val type: SearchType, val items: List<SearchHit>)

/** Search hits grouped by kind, one section per kind that matched. */
data class SearchResults(val sections: List<SearchSection>)

/** A saved favourite with what a list entry shows. */
data class SavedFavorite(val id: String, val title: String, val posterUrl: String?)

/** A profile's favourites, by kind, in their saved order. */
class SavedFavorites(private val byType: Map<ItemType, List<SavedFavorite>>) {
    fun itemsOf(type: ItemType): List<SavedFavorite> = byType[type] ?: emptyList()
}

/** The result of a store operation: a value, or an error whose message the user sees. */
sealed class Outcome<out T> {
    data class Success<T>(val value: T) : Outcome<T>()

    data class Failure(val error: OutcomeError) : Outcome<Nothing>()
}

class OutcomeError(private val text: String) {
    fun message(): String = text
}

/** Provider category names as the console lists them: one cleaned name per input, in order. */
object CategoryNames {
    fun clean(names: List<String>): List<String> = names.map { name ->
        val trimmed = name.trim().trim('|', ':', '-', '*', '#').trim()
        // A name made only of separators keeps its original text.
        trimmed.replace(Regex("\\s+"), " ").ifEmpty { name }
    }
}

/** The player route with the catch-up names TvController uses. */
fun Player(itemId: String, kind: String, title: String, catchupStart: Long, catchupMinutes: Int): Player =
    Player(itemId, kind, title, null, 0L, catchupStart, catchupMinutes)

fun wireProgramme(p: ProgrammeEntity, archive: Boolean = false): WireProgramme =
    WireProgramme(p.id, p.title, p.subTitle, p.description, p.startAt, p.endAt, p.category, p.isNew, archive)

/** A guide programme of [ch], marked replayable as the TV's guide marks it "Available to replay". */
fun wireProgramme(ch: Channel2, p: ProgrammeEntity, now: Long = System.currentTimeMillis()): WireProgramme =
    wireProgramme(p, isReplayable(ch, p, now))

/** A guide row's programme (EpgGuideLoader's model), with the replay flag it carries. */
fun wireProgramme(p: Programme): WireProgramme =
    WireProgramme(p.programmeId, p.title, p.subTitle, p.description, p.startAt, p.endAt, p.category, p.isNew, p.hasArchive)

fun wireChannel(ch: Channel2, favorite: Boolean, now: Programme?, next: Programme?): WireChannel =
    WireChannel(
        ch.id, ch.name, ch.number, ch.logoUrl, ch.groupTitle, ch.country, favorite, ch.hasArchive(),
        now?.let { wireProgramme(it) }, next?.let { wireProgramme(it) },
    )

@Suppress("UNCHECKED_CAST")
fun wireMovie(m: Movie, favorite: Boolean, progress: Float?): WireItem =
    WireItem(
        id = m.id, kind = "MOVIE", title = m.name, subtitle = m.plot, posterUrl = m.posterUrl, favorite = favorite,
        year = m.year, backdrop = m.backdropUrl, rating = m.rating, genres = (m.genres ?: emptyList<String>()) as List<String>,
        cast = (m.cast ?: emptyList<String>()) as List<String>, duration = m.durationSeconds, progress = progress,
    )

@Suppress("UNCHECKED_CAST")
fun wireSeries(s: SeriesItem, favorite: Boolean): WireItem =
    WireItem(
        id = s.id, kind = "SERIES", title = s.name, subtitle = s.plot, posterUrl = s.posterUrl, favorite = favorite,
        year = s.year, backdrop = s.backdropUrl, rating = s.rating, genres = (s.genres ?: emptyList<String>()) as List<String>,
        cast = (s.cast ?: emptyList<String>()) as List<String>, seasons = s.seasonCount, episodes = s.episodeCount,
    )

/**
 * The player as the console shows it: the current pane's state, the selected tile, the layout and
 * the channel the TV reported last.
 */
fun nowPlayingOf(state: Any?, activeTile: Any?, layout: Any?, channelId: String?): WireNowPlaying {
    val s = state as PlaybackState
    return WireNowPlaying(
        playing = s.active,
        channelId = channelId,
        kind = if (s.active && s.isLive) "LIVE" else null,
        positionMs = s.position,
        durationMs = s.duration,
        isLive = s.isLive,
        paused = s.active && !s.isPlaying,
        buffering = s.isBuffering,
        error = s.error?.message,
        tiles = (layout as? PaneLayout)?.paneCount ?: 1,
        activeTile = (activeTile as? Int) ?: 0,
        volume = (s.volume as? Number)?.toFloat() ?: 1.0f,
    )
}

fun screenOf(location: RemoteLocation): WireScreen = WireScreen(location.id, location.label)

/** The running sync's progress, once per change of its stage or share done; null while no sync runs in this process. */
@OptIn(ExperimentalCoroutinesApi::class)
fun SyncState.progress(): Flow<ImportProgress?> = status.flatMapLatest { p ->
    if (p is ImportProgress) combine(p.stage, p.fraction) { _, _ -> p } else flowOf(null)
}

/**
 * The sync line through the first commit's PlaylistSyncStep case 3: shown while a run is queued or
 * running or reports progress, with the run's own text ("Refreshing channels 45%"), else
 * "Refreshing your playlists".
 */
@Suppress("UNCHECKED_CAST")
suspend fun syncOf(work: List<WorkInfo>, status: ImportProgress?): WireSync {
    val running = work.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
    val run = SyncRun(null, status?.let { SyncFilterState(it) } ?: object : SyncFilter {})
    return (PlaylistSyncStep(3, null, 3) as suspend (Boolean, SyncRun) -> WireSync)(running, run)
}

/** WireSettingRow is a Java class: the copy TvController makes of a row. */
@Suppress("UNCHECKED_CAST")
fun WireSettingRow.copy(kind: String = this.kind, needsPin: Boolean = this.needsPin, reloads: Boolean = this.reloads): WireSettingRow =
    WireSettingRow(
        key, label, description, kind, value, values as List<String>, options as List<tv.solvirio.core.remote.WireSettingOption>,
        min, max, step, unit, needsPin, reloads,
    )
