package unnamed

import java.text.Collator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.StreamHealthEntity

/**
 * The live channels state of [ScheduleViewModel] (its stateFlow), assembled once from the
 * repositories and the view model's inputs with the public flow operators: the R8-merged steps
 * that did it in the release (ProfileCombineStep, ListCombineStep, ListMergeStep, ProgramMergeStep,
 * ScheduleMergeStep, the EpgChannelLoader switches, ...) are split out here.
 *
 * Inputs of the view model: searchQuery is the selected group id ("__all__", "__favorites__", a
 * brand id of [ChannelNameMatcher] or a category id), loading the selected [CategoryKind],
 * selectedChannel the opened variant or event group ([ChannelSelection]), selectedDate the focused
 * row ([ChannelStatus]), errorState the focused programme, refreshing a status line, uiState the clock.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object ChannelsStateFlows {
    /** Channel lists are capped at 2000 rows. */
    private const val LIMIT = 2000

    /** The rows scanned to count the channels of each brand. */
    private const val BRAND_SCAN = 20000

    /** At most three days of archive are looked back. */
    private const val ARCHIVE_DAYS = 3

    private const val DAY = 86400000L

    /** The active profile's id (the release's ProfileRequest.profiles()). */
    @JvmStatic
    fun profileIds(profiles: ProfileRequest): Flow<Long> = profiles.asFlow()

    /** Whether the active profile hides adult channels (the release's ProfileRequest.selection()). */
    @JvmStatic
    fun hideAdult(profiles: ProfileRequest): Flow<Boolean> = profiles.itemsFlow()

    /**
     * The active profile's country filter (ProfileSyncCoroutine.syncCountries), again on each profile switch (the
     * release's ProfileRequest.channelFlow) and whenever the kept countries change (the chips of this screen or the
     * Countries page).
     */
    @JvmStatic
    fun countryFilter(profiles: ProfileRequest): Flow<ChannelFilter> =
        profiles.asFlow().transformLatest<Long, ChannelFilter> { id -> ProfileSyncCoroutine(profiles).syncCountries(asCollector2(), id) }
            .distinctUntilChanged()

    /**
     * The country chips of the live channels (MultiStepSuspendFn case 2): one a country with
     * channels, most channels first, the ones [filter] keeps selected; none with one country or none.
     */
    @JvmStatic
    fun countryChips(counts: List<CodeCount>, filter: ChannelFilter): List<CountryChip> {
        val chips = counts.filter { it.count > 0 }
            .sortedWith(compareByDescending<CodeCount> { it.count }.thenBy { it.code })
            .map { CountryChip(it.count, filter.countries.contains(it.code), it.code, CountryCodeUtils.getDisplayCountry(it.code), CountryCodeUtils.toFlagEmoji(it.code)) }
        return if (chips.size > 1) chips else emptyList()
    }

    /** Keeps [code] in the active profile's countries when it was not kept, else drops it (the channel list follows). */
    @JvmStatic
    suspend fun toggleCountry(viewModel: ScheduleViewModel, code: String) {
        val profiles = viewModel.channels
        withContext(profiles.dispatcher) { ProfileUpdateCoroutine(profiles, profiles.currentProfileId(), code, 1) }
    }

    /**
     * The last channel watched while "Start where you left off" is on (EpgChannelLoader case 3 reads
     * it by id; a channel no longer stored gives none, an adult one none while [hideAdult]), and "Show channel numbers".
     */
    @JvmStatic
    fun listSettings(repository: ChannelRepository, preferences: PreferenceStore2, hideAdult: Flow<Boolean>): Flow<PlaylistResult2> {
        val remember = preferences.settingsFlow.map { it.rememberLastChannel }.distinctUntilChanged()
        val lastId = combine(remember, preferences.secondValueFlow) { on, id -> if (on) id else null }.distinctUntilChanged()
        val lastChannel = lastId.flatMapLatest { id ->
            if (id == null) flowOf(null) else repository.tableChanges("channels").mapLatest { repository.channelDao.findChannel(id) }
        }
        val numbers = preferences.settingsFlow.map { it.showChannelNumbers }.distinctUntilChanged()
        return combine(lastChannel, numbers, hideAdult) { last, show, hide ->
            val channel = last?.takeUnless { hide && it.isAdult }
            PlaylistResult2(channel?.name, channel?.id, show)
        }
    }

    /** Emits once at once and again whenever one of [tables] changes (a one-shot flow when the DAO is not Room's). */
    private fun ChannelRepository.tableChanges(vararg tables: String): Flow<Unit> {
        val database = (channelDao as? ChannelDaoImpl)?.database ?: return flowOf(Unit)
        return database.invalidationTracker.createFlow(*tables).map { }
    }

    /**
     * The channel rows of [groupId]: the profile's favourite channels (favoriteChannels: none adult while the profile hides them) for "__favorites__", every
     * channel for "__all__", the channels of a brand for a brand id (bare or, as the networks list
     * opens it, prefixed "__network__:"), otherwise the id is used
     * directly as the category id. The adult flag is passed on negated.
     */
    @JvmStatic
    fun channelRows(repository: ChannelRepository, groupId: String, profileId: Long, hideAdult: Boolean, filter: ChannelFilter): Flow<List<GroupedChannel>> =
        when {
            groupId == "__favorites__" ->
                repository.tableChanges("favorites", "channels").mapLatest {
                    repository.favoriteChannels(profileId).first().map { GroupedChannel(it) }
                }
            groupId == "__all__" -> repository.observeChannels(null, !hideAdult, filter, LIMIT)
            isNetwork(groupId) ->
                repository.observeChannels(null, !hideAdult, filter, BRAND_SCAN).map { rows ->
                    rows.filter { ChannelNameMatcher.resolveChannelId(it.channel.name) == groupId.removePrefix("__network__:") }.take(LIMIT)
                }
            else -> repository.observeChannels(groupId, !hideAdult, filter, LIMIT)
        }

    /** Whether [groupId] names a brand, bare or prefixed "__network__:" as the networks list opens it. */
    private fun isNetwork(groupId: String) = ChannelNameMatcher.channelsById.containsKey(groupId.removePrefix("__network__:"))

    /** The ids of the profile's favourite live channels, again whenever the favourites change. */
    @JvmStatic
    fun favoriteIds(repository: ChannelRepository, profileId: Long): Flow<Set<String>> =
        repository.tableChanges("favorites").mapLatest { repository.channelDao.getFavoriteChannels(profileId).map { it.id }.toSet() }

    /** The live categories by kind and the brands by kind, with one row per kind (MultiStepSuspendFn 3). */
    class ChannelIndex(
        @JvmField val kinds: List<GroupRow>,
        @JvmField val genres: List<CategoryEntity>,
        @JvmField val channelsByKind: Map<CategoryKind, List<CategoryEntity>>,
        @JvmField val groupsByKind: Map<CategoryKind, List<ItemEntry>>,
    )

    @JvmStatic
    fun buildIndex(categories: List<CategoryEntity>, counts: Map<String, Int>): ChannelIndex {
        // Categories grouped by classified kind, in first-seen order.
        val byKind = LinkedHashMap<CategoryKind, MutableList<CategoryEntity>>()
        for (category in categories) byKind.getOrPut(ChannelCategoryClassifier.classify(category.name)) { ArrayList() }.add(category)
        // Primary strength: names that differ only by case or accents compare equal.
        val collator = Collator.getInstance().apply { strength = Collator.PRIMARY }
        // A brand with no count, or a count of 0 or less, gets no entry; grouping after the sort keeps each kind in name order.
        val entriesByKind = LinkedHashMap<CategoryKind, MutableList<ItemEntry>>()
        (ChannelNameMatcher.channels as List<*>).map { it as Channel }
            .mapNotNull { brand -> counts[brand.id]?.takeIf { it > 0 }?.let { ItemEntry(brand, it) } }
            .sortedWith { a, b -> collator.compare(a.item.name, b.item.name) }
            .forEach { entriesByKind.getOrPut(it.item.kind) { ArrayList() }.add(it) }
        // PPV gets no row: it has its own section. Each row holds the number of categories and the sum of their channels.
        val rows = byKind.filterKeys { it != CategoryKind.PPV }.map { (kind, list) -> GroupRow(kind, list.size, list.sumOf { it.itemCount }) }
        // Kinds with brands but no categories get a row of size 0 with the brands' channel total.
        val extraRows = (entriesByKind.keys - byKind.keys).map { kind -> GroupRow(kind, 0, entriesByKind.getValue(kind).sumOf { it.count }) }
        return ChannelIndex((rows + extraRows).sortedBy { it.group.ordinal }, categories, byKind, entriesByKind)
    }

    /** The channel rows with their stream health and the clock they were read at (the release's RecordingSnapshot). */
    class RowsSnapshot(@JvmField val entries: List<ChannelStatus>, @JvmField val descriptions: Map<String, StreamHealthEntity>, @JvmField val updatedAt: Long)

    /**
     * The channels of an opened variant group (best copy first) or event group: the first commit's
     * ChannelQueryLambda2 (the loader of "Other copies of this channel" / "Channels carrying this"),
     * again whenever the channels change. The adult flag is passed on negated.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun groupMembers(repository: ChannelRepository, selection: ChannelSelection?, hideAdult: Boolean, filter: ChannelFilter): Flow<List<Channel2>?> =
        if (selection == null) flowOf(null)
        else repository.tableChanges("channels").mapLatest {
            withContext(repository.dispatcher) { ChannelQueryLambda2(repository, selection.kind, selection.key, !hideAdult, filter).invoke() as List<Channel2> }
        }

    /** The programmes of the focused row's channel that can still be replayed (its archive days, at most three). */
    @JvmStatic
    fun archiveProgrammes(epg: EpgRepository, status: ChannelStatus?): Flow<List<*>> {
        val channel = status?.source?.channel ?: return flowOf(emptyList<Any?>())
        val epgId = channel.epgChannelId ?: return flowOf(emptyList<Any?>())
        if (channel.archiveDays <= 0) return flowOf(emptyList<Any?>())
        return flowOf(Unit).mapLatest {
            val now = CursorUtil.now()
            val since = now - minOf(channel.archiveDays, ARCHIVE_DAYS) * DAY
            // One that started before the archive window does not replay, as the guide's isReplayable says.
            withContext(epg.dispatcher) { epg.epgDao.getProgrammesBetween(listOf(epgId), since, now) }.filter { it.startAt >= since }
        }
    }

    /** The screen state: every input combined into one [ChannelGroup] (MediaItemMapper variant 1). */
    @JvmStatic
    fun combined(
        viewModel: ScheduleViewModel,
        syncGate: ChannelSyncGate,
        preferences: PreferenceStore2,
    ): Flow<ChannelGroup> {
        val repository = viewModel.repository
        val profiles = viewModel.channels
        val profileIds = profileIds(profiles)
        val hideAdult = hideAdult(profiles)
        val filter = countryFilter(profiles)
        @Suppress("UNCHECKED_CAST") val groupId = viewModel.searchQuery as MutableStateFlow<String?>

        val adultAndFilter = combine(hideAdult, filter) { hide, countries -> hide to countries }.distinctUntilChanged()
        val categories = adultAndFilter.flatMapLatest { (hide, countries) -> repository.observeLiveChannels(countries, !hide) }
        // A chosen category that the column no longer lists (no channel of the chosen countries, or only adult ones while
        // they are hidden) gives way to All channels, as the first commit's MultiStepSuspendFn case 1 falls back to "__all__".
        val shownGroup = combine(groupId, categories) { id, list ->
            id?.takeIf { it == "__favorites__" || isNetwork(it) || list.any { c -> c.id == it } } ?: "__all__"
        }
        val rows = combine(shownGroup, profileIds, hideAdult, filter) { id, profileId, hide, countries -> RowsKey(id, profileId, hide, countries) }
            .distinctUntilChanged()
            .flatMapLatest { channelRows(repository, it.groupId, it.profileId, it.hideAdult, it.filter) }
        // Health is read again whenever the sync gate's version moves, and the rows are stamped with the clock.
        val snapshot = combine(rows, viewModel.uiState, syncGate.versionFlow) { list, now, _ -> list to (now as Long) }
            .mapLatest { (list, now) ->
                RowsSnapshot(list.map { ChannelStatus(it) }, syncGate.scoresFor(list.map { it.channel.id }), now)
            }

        val brandCounts = adultAndFilter.flatMapLatest { (hide, countries) ->
            repository.observeChannels(null, !hide, countries, BRAND_SCAN).map { list ->
                val counts = HashMap<String, Int>()
                for (row in list) ChannelNameMatcher.resolveChannelId(row.channel.name)?.let { counts[it] = (counts[it] ?: 0) + 1 }
                counts as Map<String, Int>
            }
        }
        val index = combine(categories, brandCounts, ::buildIndex)

        val rule = combine(shownGroup, viewModel.loading) { id, kind -> CategoryRule(id, kind as CategoryKind?) }
        val favorites = profileIds.flatMapLatest { favoriteIds(repository, it) }

        val members = combine(viewModel.selectedChannel, hideAdult, filter) { selection, hide, countries -> Triple(selection as ChannelSelection?, hide, countries) }
            .flatMapLatest { (selection, hide, countries) -> groupMembers(repository, selection, hide, countries) }
        val schedule = viewModel.selectedDate.flatMapLatest { archiveProgrammes(viewModel.epgRepository, it as ChannelStatus?) }
        val chips = combine(hideAdult.flatMapLatest { repository.countryCounts(!it) }, filter, ::countryChips)
        val extras = combine(chips, listSettings(repository, preferences, hideAdult)) { list, settings -> list to settings }
        val sidecar = combine(filter, members, viewModel.selectedDate, schedule, combine(viewModel.errorState, viewModel.refreshing, extras) { a, b, c -> Triple(a, b, c) }) { countries, group, focused, programmes, (programme, message, more) ->
            SidecarInfo(more.first, countries.countries.isNotEmpty(), group?.let(::SourceSet), DetailInfo(focused as ChannelStatus?, programmes, programme as? Programme), more.second, message as? String)
        }

        return combine(index, rule, snapshot, favorites, sidecar) { first, input, second, ids, third ->
            val selectedGroupId = input.first as String?
            val selectedKind = input.second as CategoryKind?
            val collator = Collator.getInstance().apply { strength = Collator.PRIMARY }
            val items = (selectedKind?.let { first.channelsByKind[it] } ?: emptyList()).sortedWith { a, b -> collator.compare(a.name, b.name) }
            val groups = selectedKind?.let { first.groupsByKind[it] } ?: emptyList()
            // The focused row's panels tell of a row of the list: a row that leaves it (junk or adult channels hidden
            // meanwhile) takes them along, as a new group clears the focused row (ScheduleViewModel.search).
            val status = third.detail.status?.takeIf { focused -> second.entries.any { it.id == focused.id } }
            ChannelGroup(
                false, first.kinds, first.genres, selectedKind, items, groups, selectedGroupId, second.entries, third.sources?.channels, ids,
                selectedGroupId == "__favorites__", third.countries, third.filterActive, second.descriptions, status?.source?.channel, status,
                third.detail.schedule, third.detail.programme?.takeIf { status != null }, third.settings.lastChannelName, third.settings.lastChannelId, third.settings.showNumbers,
                third.message, second.updatedAt,
            )
        }
    }

    private data class RowsKey(val groupId: String, val profileId: Long, val hideAdult: Boolean, val filter: ChannelFilter)

    /** Moves the view model's clock (uiState) on at each minute, so the rows' now-line and programmes follow the time. */
    @JvmStatic
    fun tickClock(scope: CoroutineScope, viewModel: ScheduleViewModel) {
        scope.launch {
            while (true) {
                val now = CursorUtil.now()
                delay(60000L - now % 60000L)
                viewModel.uiState.value = CursorUtil.now()
            }
        }
    }
}
