/*
 * Serves the companion console's requests on the television. It turns channel, guide, catalog,
 * recording, player and settings data into the Wire shapes the console reads, and it turns the
 * console's commands into navigation, player, recording, source and setting changes. Four
 * StateFlows (now playing, screen, sync and update) start eagerly in the given scope when the
 * object is built, and each holds the latest value for the console. The list readers page by page
 * and pageSize and share loadChannels and isNotSyncing, so the profile's country filter and
 * adult-content choice shape channel lists, the guide and searches alike. Commands answer with a
 * WireAck that is empty on success and carries an error text otherwise.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import tv.solvirio.core.remote.WireAck
import tv.solvirio.core.remote.WireCategory
import tv.solvirio.core.remote.WireChannel
import tv.solvirio.core.remote.WireEpisode
import tv.solvirio.core.remote.WireGuide
import tv.solvirio.core.remote.WireGuideRow
import tv.solvirio.core.remote.WireItem
import tv.solvirio.core.remote.WireNowPlaying
import tv.solvirio.core.remote.WirePage
import tv.solvirio.core.remote.WireRecording
import tv.solvirio.core.remote.WireScreen
import tv.solvirio.core.remote.WireSearchResults
import tv.solvirio.core.remote.WireSettingOption
import tv.solvirio.core.remote.WireSettingRow
import tv.solvirio.core.remote.WireSettings
import tv.solvirio.core.remote.WireSettingsGroup
import tv.solvirio.core.remote.WireSettingsSection
import tv.solvirio.core.remote.WireSource
import tv.solvirio.core.remote.WireSync
import tv.solvirio.core.remote.WireUpdate
import tv.solvirio.player.navigation.Destination
import tv.solvirio.player.navigation.Detail
import tv.solvirio.player.navigation.Player
import tv.solvirio.core.model.StartupScreen
import unnamed.AppLogger as AppLog
import unnamed.AppTheme as ThemeMode
import unnamed.ContentRepository as VodRepository
import unnamed.HttpClient as DeviceInfoProvider
import unnamed.PlayerController as PlaybackController
import unnamed.PlayerPaneController as PlaybackControllerImpl
import unnamed.ProfileRequest as ProfileRepository
import unnamed.ProviderService as SourceRepository
import unnamed.RemoteBridge as StateHolderScope
import unnamed.SyncState as SyncProgressStore
import unnamed.ComposeHelpers.validatePlaylistError

/**
 * Every StateFlow property below is built during construction with SharingStarted.Eagerly, so the
 * given scope must already be running for the flows to collect.
 */
class TvController(
    val config: StateHolderScope,
    val store: RemoteFormHolder,
    val repository: ChannelRepository,
    val catalog: VodRepository,
    val guide: EpgRepository,
    val artwork: SearchFilter,
    val sourceStore: RecordingRepository,
    val preferences: CoroutineScopeHolder,
    val progressStore: WatchProgressRepository,
    val tvService: SourceRepository,
    val scheduler: ProfileRepository,
    val pinManager: SyncContext,
    val settingsStore: PreferenceStore2,
    val workManager: ClockSource,
    syncProgress: SyncProgressStore,
    @JvmField val updater: AppUi,
    val profile: PlaybackController,
    val deviceInfo: DeviceInfoProvider,
    val device: DeviceController,
    val scope: CoroutineScope,
) {
    /**
     * Constants read by updateState, checkForUpdate and buildSettings.
     */
    private companion object {
        /**
         * Only blankness is tested: a blank value marks updates as not configured in the initial
         * update state and makes checkForUpdate refuse.
         */
        const val UPDATE_MANIFEST_URL = "https://updates.example/version.json"
        /**
         * Shown in the Updates section of buildSettings as "Version " followed by this value.
         */
        const val VERSION_NAME = "1.0.63"
    }

    /**
     * Depends on profile being a PlaybackControllerImpl; the cast fails at construction otherwise.
     * Any change in player state, position, tracks or the reported channel produces a new
     * snapshot.
     */
    val nowPlaying: StateFlow<WireNowPlaying> =
        (profile as PlaybackControllerImpl).let { playback ->
            combine(playback.state, playback.position, playback.tracks, config.currentChannel) {
                // The combine lambda does no suspending work itself; it hands back a suspend
                // function that transformLatest calls, so the repository and guide lookups happen
                // downstream.
                state, position, tracks, channel ->
                // A stopped pane keeps its player (active) but holds no item: nothing plays.
                val shown = if (playback.currentPane().currentItem == null) PlaybackState(false, null, 131071) else state
                // Wrapping the read in a lambda lets the loop below call it again when the
                // programme ends, without waiting for a new upstream value.
                suspend { nowPlayingOf(shown, position, tracks, channel) }
            }
        }.transformLatest { read ->
            // The programme on now is read again once it has ended, as the player's bar reads it (refreshNowPlaying).
            while (true) {
                // transformLatest cancels this loop whenever a new combined value arrives, so only
                // the newest player state is ever re-read.
                val now = read()
                emit(now)
                // The loop stops when no programme is on (not live, no channel, or no guide
                // entry). If the end has already passed, the delay is zero or negative and returns
                // at once, so the next read follows immediately.
                delay((now.programme ?: break).end - System.currentTimeMillis())
            }
        }.stateIn(scope, SharingStarted.Eagerly, WireNowPlaying())

    /** The update check as the console shows it (UpdateStateSuspendLambda, the lambda of [updateState]). */
    fun updateOf(state: UpdateStatusValue, installStartedAt: Long): WireUpdate =
        UpdateStateSuspendLambda(this, null).invoke(state, installStartedAt, null) as WireUpdate

    /** The player's state with the channel the TV reported: its name, logo and, while live (not a catch-up), the programme on now. */
    suspend fun nowPlayingOf(state: Any?, activeTile: Any?, layout: Any?, channelId: String?): WireNowPlaying {
        // The base snapshot comes from the package-level nowPlayingOf. When there is no channel
        // id, or the repository no longer knows the channel, it is returned unchanged.
        val base = unnamed.nowPlayingOf(state, activeTile, layout, channelId)
        val ch = channelId?.let { repository.findChannel(it) } ?: return base
        // The guide is asked only for live playback; a channel without an EPG id is looked up
        // under an empty key.
        val programme = if (base.isLive) guide.currentProgramme(ch.epgId ?: "").first() else null
        // The channel's id, name and logo replace the item fields, the kind is fixed to "LIVE",
        // and the subtitle is the current programme's title or empty. Every player field is copied
        // from base.
        return WireNowPlaying(
            playing = base.playing, itemId = ch.id, kind = "LIVE", title = ch.name, subtitle = programme?.title ?: "",
            channelId = ch.id, logo = ch.logoUrl, positionMs = base.positionMs, durationMs = base.durationMs,
            isLive = base.isLive, paused = base.paused, buffering = base.buffering, error = base.error, tiles = base.tiles,
            activeTile = base.activeTile, volume = base.volume, programme = programme?.let { wireProgramme(it) },
        )
    }

    /**
     * Each navigation destination is mapped through screenOf; the console gets an empty WireScreen
     * until the first destination arrives.
     */
    val screenState: StateFlow<WireScreen> =
        config.destination.map { screenOf(it) }.stateIn(scope, SharingStarted.Eagerly, WireScreen())

    /**
     * Joins the background work records with the sync progress store, so a change in either
     * rebuilds the WireSync.
     */
    val syncState: StateFlow<WireSync> =
        combine(workManager.syncWorkInfos(), syncProgress.progress()) { work, status -> syncOf(work, status) }
            .stateIn(scope, SharingStarted.Eagerly, WireSync())

    /**
     * Zero until installUpdate opens the installer; it feeds updateState so the console can see
     * when the last install started.
     */
    val lastInstallAttempt: MutableStateFlow<Long> = MutableStateFlow(0L)

    /**
     * Rebuilt whenever the updater's state or the install time changes. Before the first value,
     * only the configured flag is set.
     */
    val updateState: StateFlow<WireUpdate> =
        combine(updater.state, lastInstallAttempt) { state, installStartedAt -> updateOf(state, installStartedAt) }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                WireUpdate(configured = !UPDATE_MANIFEST_URL.isBlank()),
            )

    /**
     * Shared by the channel page, the guide and number tuning. With favoritesOnly set, query and
     * category are ignored. Otherwise a non-blank query searches, and if there is none the
     * repository pages by category.
     */
    suspend fun loadChannels(
        query: String?,
        category: String?,
        favoritesOnly: Boolean,
        page: Int,
        pageSize: Int,
    ): ChannelSlice {
        // The profile id is carried back in the slice, so callers read favourites for the same
        // profile the list was built for.
        val profileId = scheduler.currentProfileId()
        val countries = scheduler.countryFilter.first()
        // Holds the current profile's adult-content choice, as described at isNotSyncing.
        val allowAdult = isNotSyncing()
        if (!favoritesOnly) {
            if (query != null && !query.isBlank()) {
                // The search asks for enough hits to cover every page up to this one, then slices
                // locally. For page 2 of 20 it requests 60 hits, drops 40 and keeps 20. The
                // reported total is the number of channel hits returned under that limit.
                val results = artwork.search(query, (page + 1) * pageSize, countries, allowAdult = allowAdult)
                val ids = sectionItems(results, SearchType.CHANNEL).map { it.id }
                // The ids are resolved to channel rows after slicing, so at most pageSize channels
                // are loaded.
                val channels = repository.channelsByIds(ids.drop(page * pageSize).take(pageSize))
                return ChannelSlice(channels, ids.size, profileId)
            }
            // The offset is page * pageSize; the count uses the same category, adult and country
            // filters so that total matches the pages.
            val channels = repository.channels(pageSize, page * pageSize, category, countries, allowAdult)
            val total = repository.channelCount(category, allowAdult, countries)
            return ChannelSlice(channels, total, profileId)
        }
        // Favourites are paged in memory from the whole list, and their total is the full
        // favourite count.
        val favorites = repository.favoriteChannels(profileId).first()
        return ChannelSlice(favorites.drop(page * pageSize).take(pageSize), favorites.size, profileId)
    }

    /**
     * Adds favourite flags and each channel's now and next programmes to a page from loadChannels.
     */
    suspend fun loadChannelPage(
        query: String?,
        category: String?,
        favoritesOnly: Boolean,
        page: Int,
        pageSize: Int,
    ): WirePage<WireChannel> {
        val slice = loadChannels(query, category, favoritesOnly, page, pageSize)
        // Only live-channel favourites are read, for the profile the slice was built under.
        val favorites = preferences.favoriteIds(slice.profileId, ItemType.LIVE).first()
        // Now and next are taken at the current wall-clock time, once per page.
        val rows = repository.withNowAndNext(slice.channels, System.currentTimeMillis())
        val items = rows.map { wireChannel(it.channel, favorites.contains(it.channel.id), it.now, it.next) }
        val total = slice.total
        // hasMore is true while items remain past this page. With pageSize 50 and total 120, page
        // 0 gives 50 < 120 (true) and page 2 gives 150 < 120 (false).
        return WirePage(items, total, page, pageSize, (page + 1) * pageSize < total)
    }

    /**
     * Pages movies or series for the console's library. Search, category paging and favourites
     * take separate paths, but all return a WirePage with the same hasMore rule.
     */
    suspend fun loadLibraryPage(
        kind: String,
        query: String?,
        category: String?,
        favoritesOnly: Boolean,
        page: Int,
        pageSize: Int,
    ): WirePage<WireItem> {
        val profileId = scheduler.currentProfileId()
        // Any kind other than "SERIES" (in any case) is read as movies.
        val type = if (kind.equals("SERIES", ignoreCase = true)) ItemType.SERIES else ItemType.MOVIE
        val allowAdult = isNotSyncing()
        val favorites = preferences.favoriteIds(profileId, type).first()
        if (!favoritesOnly) {
            if (query != null && !query.isBlank()) {
                // searchCatalog already builds WireItems with favourite flags, so its results are
                // sliced directly. The category filter does not apply on this path.
                val results = searchCatalog(query)
                val matches = if (type == ItemType.SERIES) results.series else results.movies
                return WirePage(
                    matches.drop(page * pageSize).take(pageSize),
                    matches.size,
                    page,
                    pageSize,
                    (page + 1) * pageSize < matches.size,
                )
            }
            // Only the 60 most recent progress entries are consulted. A movie outside them shows
            // no progress, and series never show progress here.
            val progress = progressStore.recentProgress(profileId, 60).first().associate { it.id to it.fraction() }
            if (type != ItemType.SERIES) {
                val movies = catalog.moviePage(category, allowAdult, pageSize, page * pageSize)
                val total = catalog.movieCount(category, allowAdult)
                val items = movies.map { wireMovie(it, favorites.contains(it.id), progress[it.id]) }
                return WirePage(items, total, page, pageSize, (page + 1) * pageSize < total)
            }
            val series = catalog.seriesPage(category, allowAdult, pageSize, page * pageSize)
            val total = catalog.seriesCount(category, allowAdult)
            val items = series.map { wireSeries(it, favorites.contains(it.id)) }
            return WirePage(items, total, page, pageSize, (page + 1) * pageSize < total)
        }
        // Saved favourites carry only id, title and poster, so these items have no subtitle or
        // progress and are always marked favourite.
        val saved = preferences.favorites(profileId).first().itemsOf(type)
        val items = saved.drop(page * pageSize).take(pageSize).map {
            WireItem(id = it.id, kind = type.name, title = it.title, posterUrl = it.posterUrl, favorite = true)
        }
        return WirePage(items, saved.size, page, pageSize, (page + 1) * pageSize < saved.size)
    }

    /**
     * Builds guide rows for one page of channels between from and to. Channels come from
     * loadChannels with favourites off, so the category, query, country and adult rules match the
     * channel list.
     */
    suspend fun getGuide(
        from: Long,
        to: Long,
        category: String?,
        query: String?,
        page: Int,
        pageSize: Int,
    ): WireGuide {
        val slice = loadChannels(query, category, false, page, pageSize)
        val favorites = preferences.favoriteIds(slice.profileId, ItemType.LIVE).first()
        // Programmes are keyed by channel id, so rows follow the slice's order however the guide
        // returns them.
        val programmes = guide.programmes(slice.channels, from, to).associate { it.channel.id to it.programmes }
        val rows = slice.channels.map { ch ->
            val channel = wireChannel(ch, favorites.contains(ch.id), null, null)
            // A channel with no programmes in the window still gets a row, with an empty programme
            // list.
            WireGuideRow(channel, (programmes[ch.id] ?: emptyList()).map { wireProgramme(ch, it) })
        }
        return WireGuide(from, to, rows)
    }

    suspend fun getCategories(type: String): List<WireCategory> {
        // A type that is not exactly an ItemType name (including wrong case) falls back to live
        // categories.
        val t = runCatching { ItemType.valueOf(type) }.getOrDefault(ItemType.LIVE)
        val cats = repository.categories(t, isNotSyncing()).first().filter { !it.hidden }
        // Names are cleaned as one list and matched back to categories by position.
        val names = CategoryNames.clean(cats.map { it.name })
        return cats.mapIndexed { i, c -> WireCategory(c.id, names[i], c.count) }
    }

    /**
     * Returns null when the item is unknown. Favourite state is checked against favourites of
     * every type.
     */
    suspend fun getItemDetail(id: String, kind: String): WireItem? {
        val profileId = scheduler.currentProfileId()
        val favorite = preferences.allFavoriteIds(profileId).first().contains(id)
        if (kind.equals("SERIES", ignoreCase = true)) {
            return catalog.findSeries(id)?.let { wireSeries(it, favorite) }
        }
        val movie = catalog.findMovie(id) ?: return null
        // Progress is attached only to a movie that has been started; an untouched movie gets
        // null.
        val progress = progressStore.progress(profileId, id)?.takeIf { it.isStarted() }?.fraction()
        return wireMovie(movie, favorite, progress)
    }

    /**
     * An unknown channel, or a guide with no row for it, gives an empty list.
     */
    suspend fun getProgrammes(channelId: String, from: Long, to: Long) =
        repository.findChannel(channelId)?.let { channel ->
            val rows = guide.programmes(listOf(channel), from, to)
            (rows.firstOrNull()?.programmes ?: emptyList()).map { wireProgramme(channel, it) }
        } ?: emptyList()

    /**
     * Reads the current recordings once; the state is sent as its enum name.
     */
    suspend fun getRecordings(): List<WireRecording> =
        sourceStore.recordings.first().map {
            WireRecording(
                id = it.id,
                title = it.title,
                channelName = it.channelName,
                channelId = it.channelId,
                description = it.description,
                posterUrl = it.posterUrl,
                startAt = it.startAt,
                endAt = it.endAt,
                state = it.state.name,
                fileSizeBytes = it.fileSizeBytes,
                errorMessage = it.errorMessage,
            )
        }

    /**
     * Episodes are refreshed before they are read, so the list reflects that refresh. Progress is
     * attached only to started episodes.
     */
    suspend fun getSeriesEpisodes(seriesId: String): List<WireEpisode> {
        catalog.refreshEpisodes(seriesId)
        val profileId = scheduler.currentProfileId()
        val progress = progressStore.progressBySeries(profileId, seriesId).first()
        return catalog.episodes(seriesId).first().map { episode ->
            val fraction = progress[episode.id]?.takeIf { it.isStarted() }?.fraction()
            WireEpisode(
                episode.id,
                episode.season,
                episode.number,
                episode.title,
                episode.plot,
                episode.posterUrl,
                episode.durationSec,
                fraction,
            )
        }
    }

    /**
     * One search feeds all three sections. Countries, languages and the adult choice come from the
     * current profile, and no result limit is passed.
     */
    suspend fun searchCatalog(query: String): WireSearchResults {
        val countries = scheduler.countryFilter.first()
        val languages = scheduler.languageFilter.first()
        val allowAdult = isNotSyncing()
        val results = artwork.search(query, countries = countries, languages = languages, allowAdult = allowAdult)
        val profileId = scheduler.currentProfileId()
        // Channel hits are resolved to full channel rows; movie and series hits are sent as the
        // search returned them.
        val channelIds = sectionItems(results, SearchType.CHANNEL).map { it.id }
        // A single favourite set covering all types marks channels, movies and series alike.
        val favorites = preferences.allFavoriteIds(profileId).first()
        val channels = repository.channelsByIds(channelIds).map {
            wireChannel(it, favorites.contains(it.id), null, null)
        }
        val movies = sectionItems(results, SearchType.MOVIE).map {
            WireItem(
                id = it.id,
                kind = "MOVIE",
                title = it.title,
                subtitle = it.subtitle,
                posterUrl = it.posterUrl,
                favorite = favorites.contains(it.id),
            )
        }
        val series = sectionItems(results, SearchType.SERIES).map {
            WireItem(
                id = it.id,
                kind = "SERIES",
                title = it.title,
                subtitle = it.subtitle,
                posterUrl = it.posterUrl,
                favorite = favorites.contains(it.id),
            )
        }
        return WireSearchResults(channels, movies, series)
    }

    /**
     * Takes the first section of the given type; a search with no such section gives an empty
     * list.
     */
    fun sectionItems(results: SearchResults, type: SearchType): List<SearchHit> =
        results.sections.firstOrNull { it.type == type }?.items ?: emptyList()

    /**
     * Describes every setting the console shows, as four groups of sections. Each row's key is the
     * one updateSetting accepts, and each value is encoded as updateSetting decodes it.
     */
    suspend fun buildSettings(): WireSettings {
        val settings = settingsStore.settings.first()
        val current = scheduler.current()
        // Country and language counts include adult items only when the profile shows them.
        val allowAdult = !current.hideAdult
        val countryOptions = repository.countryCounts(allowAdult).first().map {
            WireSettingOption(it.code, CountryCodeUtils.getDisplayCountry(it.code), it.count)
        }
        val languageOptions = catalog.languageCounts(allowAdult).first().map {
            WireSettingOption(it.code, LanguageUtils.toDisplayName(it.code), it.count)
        }
        val selectedCountries = scheduler.countryFilter.first().codes.toList()
        val selectedLanguages = scheduler.languageSelection.first().codes.toList()
        val canInstall = updater.canInstall()
        val hideAdult = current.hideAdult

        val playlists = WireSettingsSection(
            "playlists",
            "Playlists and accounts",
            "Add and edit the playlists this television plays.",
            opensView = "sources",
        )
        // The master switch comes first, then one row per smart feature. A feature is on unless
        // its key is in the disabled set, and its row key "smart.<key>" reaches updateSetting's
        // prefix branch.
        val smartRows = buildList {
            add(toggleRow("smartModeEnabled", "SolviRio Pro", settings.smartModeEnabled, ""))
            for (feature in SmartFeature.entries) {
                add(
                    toggleRow(
                        "smart." + feature.key,
                        feature.label,
                        !settings.disabledSmartFeatures.contains(feature.key),
                        feature.description,
                    )
                )
            }
        }
        val library = WireSettingsGroup(
            "library",
            "Your playlists",
            listOf(playlists, WireSettingsSection("smart", "SolviRio Pro", rows = smartRows)),
        )

        // An empty selection is sent as an empty values list; the section text tells the console
        // that means no filter.
        val countriesSection = WireSettingsSection(
            "countries",
            "Countries",
            "Empty means everything \u2014 a viewer who has never been asked sees it all.",
            listOf(
                WireSettingRow(
                    key = "countries",
                    label = "Countries",
                    kind = "multi",
                    values = selectedCountries,
                    options = countryOptions,
                )
            ),
        )
        val languagesSection = WireSettingsSection(
            "languages",
            "Languages",
            "Empty means everything.",
            listOf(
                WireSettingRow(
                    key = "languages",
                    label = "Languages",
                    kind = "multi",
                    values = selectedLanguages,
                    options = languageOptions,
                )
            ),
        )
        val pinSummary = if (current.hasPin()) "This profile has a PIN." else "No PIN set."
        // A PIN is asked only when the profile has one and adult content is hidden, because only
        // turning hiding off is checked in setHideAdultContent. reloads tells the console to fetch
        // the settings again.
        val hideAdultRow =
            toggleRow("hideAdultContent", "Hide adult content", hideAdult, "Turning this off needs the PIN.")
                .copy(kind = "toggle", needsPin = current.hasPin() && hideAdult, reloads = true)
        // The value is always sent empty, so the PIN is never shown; updateSetting passes the
        // typed value as the new PIN and extra as the current one.
        val pinRow = WireSettingRow(
            key = "parentalPin",
            label = if (current.hasPin()) "Change or remove the PIN" else "Set a PIN",
            description = "Four digits. Leave it empty to remove one.",
            kind = "text",
            value = "",
            needsPin = current.hasPin(),
        )
        val filters = WireSettingsGroup(
            "filters",
            "What you see",
            listOf(
                countriesSection,
                languagesSection,
                WireSettingsSection("parental", "Parental controls", pinSummary, listOf(hideAdultRow, pinRow)),
            ),
        )

        // Numeric settings are scaled for display here and scaled back in updateSetting.
        val playback = WireSettingsSection(
            "playback",
            "Playback",
            rows = listOf(
                WireSettingRow(
                    key = "startupScreen",
                    label = "Open on",
                    description = "Where the app lands when it starts.",
                    kind = "choice",
                    value = settings.startupScreen.name,
                    options = StartupScreen.entries.map { WireSettingOption(it.name, it.label, 0) },
                ),
                toggleRow("autoplayNextEpisode", "Play the next episode automatically", settings.autoplayNextEpisode, ""),
                toggleRow("hardwareDecoding", "Hardware decoding", settings.hardwareDecoding, ""),
                numberRow("bufferSizeMs", "Buffer size", settings.bufferSizeMs / 1000, 5, 120, 5, "seconds"),
                toggleRow("rememberLastChannel", "Remember the last channel", settings.rememberLastChannel, ""),
                WireSettingRow(
                    key = "defaultAspectMode",
                    label = "Shape of the picture",
                    description = "",
                    kind = "choice",
                    value = settings.defaultAspectMode.name,
                    options = AspectMode.entries.map {
                        // The label is the enum name in lower case with its first letter in title
                        // case, so a name such as ZOOM shows as "Zoom".
                        WireSettingOption(
                            it.name,
                            it.name.lowercase(Locale.ROOT).replaceFirstChar { c -> c.titlecase() },
                            0,
                        )
                    },
                ),
                languageRow("preferredAudioLanguage", "Preferred audio language", settings.preferredAudioLanguage),
                languageRow("preferredSubtitleLanguage", "Preferred subtitles", settings.preferredSubtitleLanguage),
                numberRow("subtitleScale", "Subtitle size", (settings.subtitleScale * 100.0f).toInt(), 50, 200, 10, "%"),
                toggleRow(
                    "tunnelingEnabled",
                    "Tunnelled playback",
                    settings.tunnelingEnabled,
                    "Smoother on some boxes, black picture on others. Off unless you know.",
                ),
                WireSettingRow(
                    key = "multiViewLayout",
                    label = "Multi-view tiles",
                    description = "",
                    kind = "choice",
                    value = settings.multiViewLayout.name,
                    options = MultiViewLayout.entries.map { WireSettingOption(it.name, it.tileCount.toString(), 0) },
                ),
            ),
        )
        // The 1 to 14 day and 1 to 72 hour ranges reach the console as limits; updateSetting
        // itself does not check them.
        val guideSection = WireSettingsSection(
            "guide",
            "TV guide",
            rows = listOf(
                numberRow("guideDaysAhead", "Days to download", settings.guideDaysAhead, 1, 14, 1, "days"),
                numberRow("catalogRefreshHours", "Refresh the catalog every", settings.catalogRefreshHours, 1, 72, 1, "hours"),
            ),
        )
        val appearance = WireSettingsSection(
            "appearance",
            "Appearance",
            rows = listOf(
                WireSettingRow(
                    key = "theme",
                    label = "Theme",
                    description = "",
                    kind = "choice",
                    value = settings.theme.name,
                    options = ThemeMode.entries.map { WireSettingOption(it.name, it.label, 0) },
                ),
                toggleRow("showChannelNumbers", "Show channel numbers", settings.showChannelNumbers, ""),
                toggleRow("reduceMotion", "Reduce motion", settings.reduceMotion, ""),
                toggleRow("showClock", "Show the clock", settings.showClock, ""),
            ),
        )
        val watching = WireSettingsGroup("watching", "Watching", listOf(playback, guideSection, appearance))

        // The row is informational, so the console shows it without a control.
        val companionSection = WireSettingsSection(
            "companion",
            "Phone and laptop companion",
            rows = listOf(
                WireSettingRow(
                    key = "companionState",
                    label = "Running \u2014 you are using it",
                    description = "Switch the companion off from the television: Settings \u2192 Phone and laptop companion.",
                    kind = "info",
                )
            ),
        )
        // The manual check button appears only when installing is allowed; otherwise an info row
        // explains where to grant the permission.
        val updateRows = listOf(
            toggleRow("autoUpdateCheck", "Check for updates automatically", settings.autoUpdateCheck, ""),
            if (canInstall) actionRow("checkForUpdate", "Check for an update now")
            else WireSettingRow(
                key = "installPermission",
                label = "Installing updates is blocked",
                description = "On the TV: Settings \u2192 Apps \u2192 Special app access \u2192 Install unknown apps.",
                kind = "info",
            ),
            actionRow("syncNow", "Refresh playlists now"),
        )
        // The version label is built from VERSION_NAME.
        val deviceGroup = WireSettingsGroup(
            "device",
            "This television",
            listOf(companionSection, WireSettingsSection("updates", "Updates", "Version " + VERSION_NAME, updateRows)),
        )
        return WireSettings(listOf(library, filters, watching, deviceGroup))
    }

    /** A switch; its value is "true" or "false", as updateSetting reads it. */
    fun toggleRow(key: String, label: String, on: Boolean, description: String): WireSettingRow =
        WireSettingRow(key = key, label = label, description = description, kind = "toggle", value = on.toString())

    /**
     * The value is sent as text, and min, max, step and unit let the console bound and label it.
     * For example, buffer size is shown in seconds from 5 to 120 in steps of 5.
     */
    fun numberRow(key: String, label: String, value: Int, min: Int, max: Int, step: Int, unit: String): WireSettingRow =
        WireSettingRow(
            key = key,
            label = label,
            description = "",
            kind = "number",
            value = value.toString(),
            min = min,
            max = max,
            step = step,
            unit = unit,
        )

    /** A language code typed or picked in the console; "" means none. */
    fun languageRow(key: String, label: String, code: String): WireSettingRow =
        WireSettingRow(key = key, label = label, description = "", kind = "language", value = code)

    /** A button; pressing it sends the key to updateSetting. */
    fun actionRow(key: String, label: String): WireSettingRow =
        WireSettingRow(key = key, label = label, description = "", kind = "action")

    /**
     * Runs two count queries for each source, so the cost grows with the number of sources.
     */
    suspend fun loadSources(): List<WireSource> =
        tvService.sources.first().map { e ->
            val channelCount = repository.sourceChannelCount(e.id)
            // The catalog's counts come back as a pair of movies and series.
            val (movies, series) = catalog.sourceCounts(e.id)
            // A missing update time is sent as 0. The note is the description's first line, or the
            // account status when there is no description.
            WireSource(
                0x3FF,
                e.id,
                e.name,
                e.kind.label,
                e.url,
                e.enabled,
                channelCount,
                movies,
                series,
                e.updatedAt ?: 0L,
                e.description?.substringBefore('\n') ?: e.account?.status,
            )
        }

    /**
     * Refuses in order: a channel not listed for this profile, a channel without an archive, then
     * a programme missing from the guide. Only then is the player opened.
     */
    suspend fun playCatchUp(programmeId: Long, channelId: String): WireAck {
        val ch = listedChannel(channelId)
            ?: return WireAck(error = "That channel is no longer in your playlist")
        if (!ch.hasArchive()) return WireAck(error = "This channel has no catch-up archive")
        val programme = guide.programme(programmeId)
            ?: return WireAck(error = "That programme is no longer in the guide")
        // The catch-up window is the programme's length in whole minutes, rounded down and at
        // least 1. A 45-minute 30-second programme asks for 45, and a 50-second one for 1.
        return navigate(
            Player(
                ch.id,
                "LIVE",
                programme.title,
                catchupStart = programme.start,
                catchupMinutes = (programme.durationMs() / 60000L).toInt().coerceAtLeast(1),
            )
        )
    }

    /**
     * The kind is matched case-insensitively. "EPISODE" plays an episode, "SERIES" opens its
     * detail page, and anything else is treated as a movie.
     */
    suspend fun playItem(id: String, kind: String, resume: Long): WireAck {
        val upper = kind.uppercase(Locale.ROOT)
        if (upper == "EPISODE") {
            // An episode is refused when its series is adult and the profile hides adult content;
            // an episode whose series is not found is not refused.
            val episode = catalog.findEpisode(id)?.takeUnless { catalog.findSeries(it.seriesId)?.isAdult == true && !isNotSyncing() }
                ?: return WireAck(error = "That episode is no longer available")
            return navigate(Player(episode.id, "SERIES", episode.title, episode.seriesId, resume))
        }
        if (upper == "SERIES") {
            // Opening a series needs no lookup, so an unknown id still navigates.
            return navigate(Detail(id, "SERIES"))
        }
        val movie = catalog.findMovie(id)?.takeUnless { it.isAdult && !isNotSyncing() } ?: return WireAck(error = "That film is no longer available")
        return navigate(Player(movie.id, "MOVIE", movie.title, resumeMs = resume))
    }

    /** The channel as the console's lists hold it: while the profile hides adult content, an adult one is left out. */
    suspend fun listedChannel(id: String): Channel2? = repository.findChannel(id)?.takeUnless { it.isAdult && !isNotSyncing() }

    /**
     * The name shown while the player opens is the channel's own.
     */
    suspend fun playLiveChannel(id: String): WireAck {
        val ch = listedChannel(id) ?: return WireAck(error = "That channel is no longer in your playlist")
        return navigate(Player(ch.id, "LIVE", ch.name))
    }

    /**
     * The key code goes to the remote bridge on the main thread; the ack does not report whether
     * it was handled.
     */
    suspend fun pressKey(keyCode: Int): WireAck {
        onMain { config.pressKey(keyCode) }
        return WireAck()
    }

    suspend fun setVolume(level: Int): WireAck {
        onMain { config.setVolume(level) }
        return WireAck()
    }

    /** Multi-view from the console: the number of tiles, what a tile shows, which tile has focus. */
    suspend fun setLayout(tiles: Int): WireAck {
        onMain { config.setLayout(tiles) }
        return WireAck()
    }

    /**
     * A null channel id skips the check and is passed to the bridge as it is.
     */
    suspend fun setTile(index: Int, channelId: String?): WireAck {
        // A channel the playlist no longer has is refused as tune refuses it (playLiveChannel).
        if (channelId != null && listedChannel(channelId) == null) return WireAck(error = "That channel is no longer in your playlist")
        onMain { config.setTile(index, channelId) }
        return WireAck()
    }

    suspend fun selectTile(index: Int): WireAck {
        onMain { config.selectTile(index) }
        return WireAck()
    }

    /**
     * The recording length is held between 1 and 480 minutes, so 0 becomes 1 and 600 becomes 480.
     * The title is the programme on now, or the channel name when the guide has none.
     */
    suspend fun recordNow(minutes: Int, channelId: String): WireAck {
        val channel = listedChannel(channelId)
            ?: return WireAck(error = "That channel is no longer in your playlist")
        val current = guide.currentProgramme(channel.epgId ?: "").first()
        val title = current?.title ?: channel.name
        return toAck(sourceStore.recordNow(channelId, title, minutes.coerceIn(1, 480)))
    }

    /**
     * Records a guide programme by id; the recording store's outcome becomes the ack through
     * toAck.
     */
    suspend fun startProgramme(id: Long, channelId: String): WireAck {
        val programme = guide.programme(id) ?: return WireAck(error = "That programme is no longer in the guide")
        return toAck(sourceStore.recordProgramme(channelId, programme))
    }

    /**
     * When the console already knows the channel, it is played directly.
     */
    suspend fun playChannelNumber(number: Int, channelId: String?): WireAck {
        if (channelId != null) return playLiveChannel(channelId)
        // Typed digits act only in the player and on Channels; elsewhere the channel with that number opens.
        if (config.location.value.id !in setOf("player", "channels")) {
            // Loads every channel in one slice (page 0, no size limit) under the profile's filters
            // and takes the first one with that number.
            val channel = loadChannels(null, null, false, 0, Int.MAX_VALUE).channels.firstOrNull { it.number == number }
            return if (channel != null) playLiveChannel(channel.id) else WireAck(error = "No channel $number in this list")
        }
        onMain { config.tuneToNumber(number) }
        return WireAck()
    }

    /**
     * Any result other than a NavigationFailure counts as success.
     */
    fun navigate(destination: Destination): WireAck {
        if (config.navigator.open(destination) !is NavigationFailure) return WireAck()
        return WireAck(error = "The TV is not responding")
    }

    /**
     * The bridge calls above touch the player and UI, so they run on the main dispatcher and this
     * function suspends until the block finishes.
     */
    suspend fun onMain(block: () -> Unit) {
        withContext(Dispatchers.Main) { block() }
    }

    /**
     * Validates the form, builds the source with blank optional fields set to null, stores it,
     * then queues a sync for the new id.
     */
    suspend fun addSource(form: PlaylistForm): WireAck {
        val source =
            if (validatePlaylistError(form) != null) null
            else
                SourceEntity(
                    name = if (form.name.isBlank()) "Playlist" else form.name,
                    type = SourceType.valueOf(form.type.uppercase(Locale.ROOT)),
                    url = form.url.trim(),
                    username = if (form.username.isBlank()) null else form.username,
                    password = if (form.password.isBlank()) null else form.password,
                    epgUrl = if (form.epgUrl.isBlank()) null else form.epgUrl,
                    macAddress = if (form.macAddress.isBlank()) null else form.macAddress,
                    userAgent =
                        if (form.userAgent.isBlank())
                            "Mozilla/5.0 (Linux; Android 12; BRAVIA 4K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36 SolviRioTV/1.0"
                        else form.userAgent,
                )
        // The validation is run again here to get the error text returned to the console.
        if (source == null) return WireAck(error = validatePlaylistError(form))
        // The new id returned by the service is used to queue this source's sync and is sent back
        // in the ack.
        val id = tvService.add(source)
        workManager.enqueueSync(id, true)
        AppLog.log(LogLevel.INFO, "[companion] added source $id from the console", null)
        return WireAck(id = id)
    }

    /**
     * The ack is always empty; the service call's result is not checked.
     */
    suspend fun removeSource(id: Long): WireAck {
        tvService.delete(id)
        return WireAck()
    }

    suspend fun deleteRecording(id: Long): WireAck {
        sourceStore.deleteRecording(id)
        return WireAck()
    }

    suspend fun cancelRecording(id: Long): WireAck {
        sourceStore.cancelRecording(id)
        return WireAck()
    }

    suspend fun setSourceEnabled(id: Long, enabled: Boolean): WireAck {
        tvService.setEnabled(id, enabled)
        return WireAck()
    }

    /**
     * The action and source id are handed to the remote bridge on the main thread.
     */
    suspend fun setSourceSync(action: TransportAction, id: Long): WireAck {
        onMain { config.perform(action, id) }
        return WireAck()
    }

    /**
     * Toggles the favourite for the current profile; ok carries the value toggleFavorite returns.
     * An unknown kind is toggled as a live channel.
     */
    suspend fun updateWatchKind(id: String, kind: String): WireAck {
        val parsed = runCatching { ItemType.valueOf(kind.uppercase(Locale.ROOT)) }.getOrDefault(ItemType.LIVE)
        val profileId = scheduler.currentProfileId()
        val favorite = preferences.toggleFavorite(profileId, id, parsed)
        return WireAck(ok = favorite)
    }

    /**
     * With a blank manifest address nothing is checked; otherwise the updater is asked to check
     * and the result appears later in updateState.
     */
    suspend fun checkForUpdate(): WireAck {
        if (UPDATE_MANIFEST_URL.isBlank()) return WireAck(error = "This build has no update server configured")
        updater.checkNow()
        return WireAck()
    }

    // True when the current profile does not hide adult content.
    suspend fun isNotSyncing(): Boolean = !scheduler.current().hideAdult

    /**
     * Checks run in order: the download must be ready, then install permission must be granted,
     * then the installer is opened on the main thread.
     */
    suspend fun installUpdate(): WireAck {
        val ready = updater.state.value as? UpdateReadyState
        if (ready == null) return WireAck(error = "The update has not finished downloading")
        if (!updater.canInstall())
            return WireAck(error = "Allow SolviRio TV to install apps first, in the TV's Android settings")
        val opened = withContext(Dispatchers.Main) { updater.install(ready) }
        if (!opened) return WireAck(error = "Could not start the installer")
        // Remember when the installer was started; the update state reports it.
        lastInstallAttempt.value = System.currentTimeMillis()
        return WireAck()
    }

    /**
     * A PIN is checked only when showing adult content on a profile that has one; hiding never
     * asks. Any result other than Accepted becomes a PIN error.
     */
    suspend fun setHideAdultContent(pin: String?, hide: Boolean): WireAck {
        val current = scheduler.current()
        if (!hide && current.hasPin()) {
            val result = pinManager.verifyPin(pin)
            if (result !is PinResult.Accepted) return pinAck(result)
        }
        // The store can still refuse the change; a false result is reported as needing the PIN.
        if (pinManager.setShowAdult(!hide, true)) return WireAck()
        return WireAck(error = "That needs the PIN")
    }

    /**
     * Blank strings become null, so an empty new PIN asks to remove it and an empty current PIN
     * sends none.
     */
    suspend fun setParentalPin(newPin: String, currentPin: String) =
        pinAck(
            pinManager.changePin(
                if (newPin.isBlank()) null else newPin,
                if (currentPin.isBlank()) null else currentPin,
            )
        )

    /**
     * Always answers success once the block returns; an exception from the block reaches the
     * caller unchanged.
     */
    suspend fun applySetting(block: suspend () -> Unit): WireAck {
        block()
        return WireAck()
    }

    /** The buffer-size setting in milliseconds (the companion's "bufferSizeMs" setting). */
    suspend fun setBufferSizeMs(ms: Int): WireAck = applySetting { settingsStore.setBufferSize(ms) }

    /**
     * Any exception, such as valueOf failing on a name outside the enum, becomes one fixed error
     * message instead of propagating.
     */
    suspend fun runChoiceSetting(block: suspend () -> Unit): WireAck {
        val failure = runCatching { block() }.exceptionOrNull()
        if (failure != null) return WireAck(error = "That value is not one of the choices")
        return WireAck()
    }

    /**
     * A success value is cast to Long? and sent as the id, so a successful outcome must carry a
     * Long or null.
     */
    fun toAck(result: Outcome<*>): WireAck =
        when (result) {
            is Outcome.Success -> WireAck(id = result.value as Long?)
            is Outcome.Failure -> WireAck(error = result.error.message())
        }

    fun pinAck(result: PinResult): WireAck =
        when (result) {
            is PinResult.Accepted -> WireAck()
            is PinResult.Wrong -> {
                // The number of attempts left is shown only while it is above zero.
                val left = result.attemptsLeft
                // With 2 attempts left, the message reads "Wrong PIN — 2 left".
                WireAck(error = if (left > 0) "Wrong PIN \u2014 $left left" else "Wrong PIN")
            }
            is PinResult.LockedOut ->
                WireAck(error = "Too many wrong PINs. Try again in ${result.remainingMs / 1000L + 1L}s.")
            is PinResult.Malformed -> WireAck(error = "A PIN is four digits")
            is PinResult.NoPinSet -> WireAck(error = "No PIN is set on this profile")
        }

    /**
     * Returned for numeric settings whose value does not parse as an Int.
     */
    fun notANumber(): WireAck = WireAck(error = "That is not a number the TV accepts")

    /**
     * Applies one setting from the console by key. Booleans are true only for "true" in any case,
     * so "yes" or "1" set false, and numeric keys refuse values that toIntOrNull cannot read.
     */
    suspend fun updateSetting(key: String, value: String, extra: String?): WireAck {
        val asBool = value.equals("true", ignoreCase = true)
        val asInt = value.toIntOrNull()

        return when (key) {
            // Display
            "showChannelNumbers" -> applySetting { settingsStore.setShowChannelNumbers(asBool) }
            "showClock" -> applySetting { settingsStore.setShowClock(asBool) }
            "reduceMotion" -> applySetting { settingsStore.setReduceMotion(asBool) }
            "startupScreen" -> runChoiceSetting { settingsStore.setStartupScreen(StartupScreen.valueOf(value)) }
            // Language & region
            "languages" -> applySetting { scheduler.setLanguages(value) }
            "countries" -> applySetting { scheduler.setCountries(value) }
            // Playback
            "defaultAspectMode" -> runChoiceSetting { settingsStore.setDefaultAspectMode(AspectMode.valueOf(value)) }
            "rememberLastChannel" -> applySetting { settingsStore.setRememberLastChannel(asBool) }
            "autoplayNextEpisode" -> applySetting { settingsStore.setAutoplayNextEpisode(asBool) }
            "preferredAudioLanguage" -> applySetting { settingsStore.setPreferredAudioLanguage(value) }
            "subtitleScale" ->
                if (asInt != null) applySetting { settingsStore.setSubtitleScale(asInt / 100f) } else notANumber()
            "preferredSubtitleLanguage" -> applySetting { settingsStore.setPreferredSubtitleLanguage(value) }
            "bufferSizeMs" ->
                if (asInt != null) applySetting { settingsStore.setBufferSize(asInt * 1000) } else notANumber()
            "hardwareDecoding" -> applySetting { settingsStore.setHardwareDecoding(asBool) }
            "multiViewLayout" -> runChoiceSetting { settingsStore.setMultiViewLayout(MultiViewLayout.valueOf(value)) }
            // Parental controls
            "hideAdultContent" -> setHideAdultContent(extra, asBool)
            "parentalPin" -> setParentalPin(value, extra ?: "")
            // EPG & catalog
            "guideDaysAhead" ->
                if (asInt != null) applySetting { settingsStore.setGuideDaysAhead(asInt) } else notANumber()
            "catalogRefreshHours" ->
                if (asInt != null) applySetting { settingsStore.setCatalogRefreshHours(asInt) } else notANumber()
            "syncNow" -> {
                // A null id queues a sync that is not tied to one source; the ack does not wait
                // for it.
                workManager.enqueueSync(null)
                WireAck()
            }
            "autoUpdateCheck" -> applySetting { settingsStore.setAutoUpdateCheck(asBool) }
            "checkForUpdate" -> checkForUpdate()
            "theme" -> runChoiceSetting { settingsStore.setTheme(ThemeMode.valueOf(value)) }
            "tunnelingEnabled" -> applySetting { settingsStore.setTunnelingEnabled(asBool) }
            "smartModeEnabled" -> applySetting { settingsStore.setSmartModeEnabled(asBool) }
            else ->
                if (key.startsWith("smart.")) applySetting { settingsStore.setSmartFeature(key, asBool) }
                else WireAck(error = "The TV does not know that setting")
        }
    }
}
