/*
 * Converts each value from an upstream flow into a result chosen by the integer kind fixed at
 * construction, then passes that result to downstream. Each emit casts the incoming value to the
 * type the kind expects, derives the result and suspends on downstream.emit. Every kind emits
 * exactly once per input except kind 20, which may emit nothing. A value of the wrong type makes
 * the cast throw ClassCastException, and any kind outside 0..28 takes the episode-entity branch.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.core.model.StartupScreen as SettingsRequest
import unnamed.PaneLayout as MultiviewLayout
import unnamed.Profile as DownloadProgress
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.RecentSearchEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

// Transforms each upstream value according to [kind] and forwards the result to [downstream].
class FlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, extra: Any?, kind: Int) : this(downstream, kind)

    /**
     * Needed because casts to List<T> or Map<*, T> check only the container at runtime. An element
     * of the wrong type fails later, when a lambda reads it, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kind never changes after construction, so every emit on one instance takes the same
        // branch.
        when (kind) {
            0 -> {
                val track = value as List<*>
                downstream.emit(ChannelRanking.rank(track))
            }
            1 -> {
                // A null profile yields 0L instead of a null id.
                val progress2 = value as DownloadProgress?
                downstream.emit(progress2?.id ?: 0L)
            }
            2 -> {
                val prefs9 = value as AppSettings
                downstream.emit(prefs9.companionEnabled)
            }
            3 -> {
                val list = value as List<WatchProgressEntity>
                // When two entities share an itemId, associateBy keeps the later one in list
                // order. For example, items A(1), B(1) map itemId 1 to B's model.
                downstream.emit(list.associateBy({ it.itemId }, { it.toWatchProgressModel() }))
            }
            4 -> {
                val list = value as List<WatchProgressEntity>
                downstream.emit(list.map { it.toWatchProgressModel() })
            }
            5 -> {
                val list = value as List<RecentSearchEntity>
                // Only the query text survives, and list order and duplicates are kept.
                downstream.emit(list.map { it.query })
            }
            6 -> {
                val list = value as List<WatchProgressEntity>
                downstream.emit(list.associateBy({ it.itemId }, { it.toWatchProgressModel() }))
            }
            7 -> {
                val state = value as PlayerUiState
                val tiles = state.tiles
                val title = state.title
                // getOrNull returns null for a negative or too-large selectedTile, for example
                // index 3 with two tiles, so the branch emits null instead of throwing.
                val tile = tiles.getOrNull(state.selectedTile) as TileUiState?
                var playing: NowPlaying? = null
                if (tile != null) {
                    val nowPlaying = tile.nowPlaying
                    val trace = tile.track
                    val chosen = tile.source
                    // A NowPlaying is built only when the tile has a source or the state title is
                    // non-empty. Otherwise the emitted value stays null even though a tile is
                    // selected.
                    if (chosen != null || !title.isEmpty()) {
                        val rule = chosen?.rule()
                        // The category falls back from the source's rule, to favoriteTargetId, to
                        // an empty string.
                        val categoryId = rule?.first ?: state.favoriteTargetId ?: ""
                        // The kind name follows the same order, ending at "MOVIE" when neither the
                        // rule nor favoriteKind gives one.
                        val kindName = rule?.second?.name ?: state.favoriteKind?.name ?: "MOVIE"
                        // The now-playing title wins over the source title, which wins over the
                        // state title.
                        val itemTitle = nowPlaying?.title ?: if (chosen != null) chosen.title else title
                        // With something playing, the track name is used. With no source, the
                        // state subtitle is used. Otherwise the source subtitle is used, with null
                        // becoming empty.
                        val subtitle = when {
                            nowPlaying != null -> trace?.name ?: ""
                            chosen == null -> state.subtitle
                            else -> chosen.subtitle() ?: ""
                        }
                        val trackId = trace?.id
                        val sourceImage = chosen?.imageUrl()
                        // The icon prefers the now-playing icon and only then the source image.
                        // sourceImage above never looks at nowPlaying.
                        val iconUrl = nowPlaying?.iconUrl ?: chosen?.imageUrl()
                        playing = NowPlaying(
                            categoryId,
                            kindName,
                            itemTitle,
                            subtitle,
                            trackId,
                            sourceImage,
                            iconUrl,
                            tile.nowPlaying
                        )
                    }
                }
                downstream.emit(playing)
            }
            8 -> {
                val prefs8 = value as Preferences
                // Each key is read on its own. A missing key takes the default after ?:, so empty
                // Preferences yields an AppSettings of all defaults.
                val activeProfileId = prefs8[AppUi.activeProfileKey] ?: 0L
                val startup = prefs8[AppUi.startupScreenKey]
                    ?.let { runCatching { SettingsRequest.valueOf(it) }.getOrNull() }
                    ?: SettingsRequest.HOME
                val theme = prefs8[AppUi.themeKey]
                    ?.let { runCatching { AppTheme.valueOf(it) }.getOrNull() }
                    ?: AppTheme.MIDNIGHT
                val showChannelNumbers = prefs8[AppUi.showChannelNumbersKey] ?: true
                val guideDays = prefs8[AppUi.guideDaysKey] ?: 5
                val autoplayNext = prefs8[AppUi.autoplayNextKey] ?: true
                val rememberLastChannel = prefs8[AppUi.rememberLastChannelKey] ?: true
                val bufferSize = prefs8[AppUi.bufferSizeKey] ?: 30000
                val aspectMode = prefs8[AppUi.aspectModeKey]
                    ?.let { runCatching { AspectMode.valueOf(it) }.getOrNull() }
                    ?: AspectMode.FIT
                val audioLanguage = prefs8[AppUi.audioLanguageKey] ?: "eng"
                val subtitleLanguage = prefs8[AppUi.subtitleLanguageKey] ?: "off"
                val subtitleScale = prefs8[AppUi.subtitleScaleKey] ?: 1.0f
                val hardwareDecoding = prefs8[AppUi.hardwareDecodingKey] ?: true
                val tunneling = prefs8[AppUi.tunnelingKey] ?: false
                val catalogRefreshHours = prefs8[AppUi.catalogRefreshHoursKey] ?: 24
                val autoUpdateCheck = prefs8[AppUi.autoUpdateCheckKey] ?: true
                val smartMode = prefs8[AppUi.smartModeKey] ?: true
                val smartFeaturesDisabled = prefs8[AppUi.smartFeaturesDisabledKey] ?: emptySet()
                val companionEnabled = prefs8[AppUi.companionEnabledKey] ?: false
                val showClock = prefs8[AppUi.showClockKey] ?: true
                val reduceMotion = prefs8[AppUi.reduceMotionKey] ?: false
                val catalogUpgradeVersion = prefs8[AppUi.catalogUpgradeVersionKey] ?: 0
                val parentalFailures = prefs8[AppUi.parentalFailuresKey] ?: 0
                val parentalLockedUntil = prefs8[AppUi.parentalLockedUntilKey] ?: 0L
                val multiviewLayout = prefs8[AppUi.multiviewLayoutKey]
                    ?.let { runCatching { MultiviewLayout.valueOf(it) }.getOrNull() }
                    ?: MultiviewLayout.SINGLE
                val raw = prefs8[AppUi.multiviewChannelsKey]
                // The stored list is used only when at least one entry is not blank.
                val parts = raw?.split(",")?.takeIf { list -> list.any { !it.isBlank() } } ?: emptyList()

                // Arguments are positional, so this order must match the AppSettings constructor.
                // multiviewLayout and parts sit before smartMode here, unlike the order in which
                // they were read.
                downstream.emit(
                    AppSettings(
                        activeProfileId,
                        startup,
                        theme,
                        showChannelNumbers,
                        guideDays,
                        autoplayNext,
                        rememberLastChannel,
                        bufferSize,
                        aspectMode,
                        audioLanguage,
                        subtitleLanguage,
                        subtitleScale,
                        hardwareDecoding,
                        tunneling,
                        catalogRefreshHours,
                        autoUpdateCheck,
                        multiviewLayout,
                        parts,
                        smartMode,
                        smartFeaturesDisabled,
                        companionEnabled,
                        showClock,
                        reduceMotion,
                        catalogUpgradeVersion,
                        parentalFailures,
                        parentalLockedUntil
                    )
                )
            }
            9 -> {
                val prefs7 = value as Preferences
                val lastCheck = prefs7[AppUi.lastUpdateCheckKey]
                // A missing timestamp becomes 0L.
                downstream.emit(lastCheck ?: 0L)
            }
            10 -> {
                val prefs6 = value as Preferences
                val lastChannel = prefs6[AppUi.lastChannelKey]
                // A missing or blank stored channel is reported as null, so consumers see a single
                // "no last channel" value.
                downstream.emit(if (lastChannel != null && !lastChannel.isBlank()) lastChannel else null)
            }
            11 -> {
                val rules = value as List<String>
                // toSet drops duplicate rules before the filter is built.
                downstream.emit(ChannelFilter(rules.toSet()))
            }
            12 -> {
                val languages = value as List<*>
                downstream.emit(LanguageFilter(languages.toSet()))
            }
            13 -> {
                val prefs5 = value as AppSettings
                downstream.emit(prefs5.activeProfileId)
            }
            14 -> {
                val progress = value as DownloadProgress?
                downstream.emit(progress?.hideAdultContent ?: true)
            }
            15 -> {
                val prefs4 = value as AppSettings
                downstream.emit(prefs4.activeProfileId)
            }
            16 -> {
                val prefs3 = value as AppSettings
                downstream.emit(prefs3.activeProfileId)
            }
            17 -> {
                val entities = value as List<RecordingEntity>
                downstream.emit(entities.map { it.toRecordingModel() })
            }
            18 -> {
                val bytes = value as Long?
                downstream.emit(bytes ?: 0L)
            }
            19 -> {
                val state2 = value as VoiceState
                downstream.emit(state2.phase)
            }
            20 -> {
                val text = value as String
                // Blank text is dropped here, so downstream can receive fewer values than upstream
                // sent.
                if (!text.isBlank()) {
                    downstream.emit(text)
                }
            }
            21 -> {
                val state = value as VoiceState
                downstream.emit(state.transcript)
            }
            22 -> {
                val list = value as List<*>
                downstream.emit(ChannelRanking.rank(list))
            }
            23 -> {
                val p = value as DownloadProgress?
                downstream.emit(p?.id ?: 0L)
            }
            24 -> {
                // Rows with a null seriesId are discarded. groupBy makes only non-empty groups, so
                // maxBy cannot throw. For equal updatedAt, maxBy keeps the first row it met. For
                // example, rows (s1, 5), (s1, 9), (s2, 3) give {s1 to the row at 9, s2 to the row
                // at 3}.
                val rows = value as Map<*, WatchProgress>
                // Keeps the most recent entry of each series.
                val latest = rows.values
                    .filter { it.seriesId != null }
                    .groupBy { it.seriesId!! }
                    .mapValues { (_, items) -> items.maxBy { it.updatedAt } }
                downstream.emit(latest)
            }
            25 -> {
                val p = value as AppSettings
                val smartMode = p.smartMode
                // One state is made per TuningMode entry, in declaration order. A feature is on
                // unless its key is in the disabled set, so an empty set means all features are
                // on.
                val features = TuningMode.entries.map { mode ->
                    SmartFeatureState(mode, !p.smartFeaturesDisabled.contains(mode.key))
                }
                downstream.emit(SmartModeSettings(features, smartMode))
            }
            26 -> {
                val entities = value as List<SourceEntity>
                downstream.emit(entities.map { it.toSourceModel() })
            }
            27 -> {
                val prefs2 = value as AppSettings
                downstream.emit(prefs2.hardwareDecoding)
            }
            28 -> {
                val series = value as StitchedSeries?
                downstream.emit(series?.episodes ?: emptyList<Episode>())
            }
            else -> {
                // Catches every kind not listed above, including negative values.
                val entities = value as List<EpisodeEntity>
                downstream.emit(entities.map { it.toEpisodeModel() })
            }
        }
    }
}
