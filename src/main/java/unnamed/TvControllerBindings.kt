package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import android.content.Intent
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import tv.solvirio.core.remote.WireAck

// TvController (the companion's command handler) calls its dependencies by names of its own. Each
// binding here gives the real class that name: one line where the class has the operation under
// another name, a body over the class's DAOs where it had none.

// ---- player (PlayerPaneController): the current pane's state, the selected tile, the layout
val PlayerPaneController.state: Flow<Any?> get() = volumeStateFlow
val PlayerPaneController.position: Flow<Any?> get() = currentPaneIndexFlow
val PlayerPaneController.tracks: Flow<Any?> get() = layoutStateFlow

// ---- models under TvController's names
val Channel2.epgId: String? get() = epgChannelId
val CategoryEntity.hidden: Boolean get() = isHidden
val CategoryEntity.count: Int get() = itemCount
val Movie.title: String get() = name
val ProgrammeEntity.start: Long get() = startAt
fun ProgrammeEntity.durationMs(): Long = endAt - startAt
val EpisodeEntity.season: Int get() = seasonNumber
val EpisodeEntity.number: Int get() = episodeNumber
val EpisodeEntity.durationSec: Int get() = durationSeconds
val EpisodeEntity.posterUrl: String? get() = stillUrl
val WatchProgressEntity.id: String get() = itemId
fun WatchProgressEntity.isStarted(): Boolean = positionMs > 0L
fun WatchProgressEntity.fraction(): Float =
    if (durationMs > 0L) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
val ProfileEntity.hideAdult: Boolean get() = hideAdultContent
fun ProfileEntity.hasPin(): Boolean = pinHash != null
val UpdateAvailability.smartModeEnabled: Boolean get() = smartMode
val UpdateAvailability.disabledSmartFeatures: Set<String> get() = smartFeaturesDisabled
val PaneLayout.tileCount: Int get() = paneCount
val ChannelFilter.codes: Set<String> get() = countries
@Suppress("UNCHECKED_CAST")
val LanguageFilter.codes: Set<String> get() = selected as Set<String>
val PlaylistConfig.kind: SourceType get() = type
val SourceType.label: String get() = label()
val PlaylistConfig.updatedAt: Long? get() = lastSyncAt
val PlaylistConfig.description: String? get() = lastSyncError

/** A new source from the console's form; the entity stores the type by name. */
fun SourceEntity(
    name: String, type: SourceType, url: String, username: String?, password: String?, epgUrl: String?,
    macAddress: String?, userAgent: String,
): SourceEntity = SourceEntity(
    name = name, type = type.name, url = url, username = username, password = password, epgUrl = epgUrl,
    macAddress = macAddress, userAgent = userAgent, createdAt = System.currentTimeMillis(),
)

// ---- raw reads for the few queries no DAO has
private suspend fun <T> RoomDatabase.read(sql: String, args: List<Any?>, row: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { connection ->
        connection.prepare(sql).use { st ->
            args.forEachIndexed { i, a ->
                when (a) {
                    null -> st.bindNull(i + 1)
                    is Boolean -> st.bindLong(i + 1, if (a) 1L else 0L)
                    is Number -> st.bindLong(i + 1, a.toLong())
                    else -> st.bindText(i + 1, a.toString())
                }
            }
            val out = ArrayList<T>()
            while (st.step()) out.add(row(st))
            out
        }
    }

private fun progressRow(st: SQLiteStatement) = WatchProgressEntity(
    profileId = st.getLong(0), itemId = st.getText(1), kind = st.getText(2), positionMs = st.getLong(3),
    durationMs = st.getLong(4), updatedAt = st.getLong(5), seriesId = if (st.isNull(6)) null else st.getText(6),
)

private const val PROGRESS_COLUMNS = "SELECT profileId, itemId, kind, positionMs, durationMs, updatedAt, seriesId FROM watch_progress"

// ---- ChannelRepository
suspend fun ChannelRepository.findChannel(id: String): Channel2? = channelDao.findChannel(id)?.toChannel(false)

suspend fun ChannelRepository.channelsByIds(ids: List<String>): List<Channel2> = ids.mapNotNull { findChannel(it) }

/** A page of live channels in the category (all when null), with the junk filter, the profile's countries and, as Channels, one row for a channel's copies while Merge channel variants is on. */
suspend fun ChannelRepository.channels(limit: Int, offset: Int, category: String?, countries: ChannelFilter, allowAdult: Boolean): List<Channel2> {
    val showJunk = isJunkShown()
    val merge = getCollapseFlags().variantCollapse
    val end = offset + limit
    val rows = if (category == null) {
        channelDao.queryGrouped(allowAdult, showJunk, countries.countries.isEmpty(), countries.countryCodes(), countries.includeNoCountry(), merge, false, end)
    } else {
        channelDao.queryGroupedByCategory(category, allowAdult, showJunk, countries.countries.isEmpty(), countries.countryCodes(), countries.includeNoCountry(), merge, false, end)
    }
    return rows.first().drop(offset).map { it.entity.toChannel(false) }
}

/** Every row the pages list (a channel's copies once, as Channels' "— N channels"); in All channels those without a category too. */
suspend fun ChannelRepository.channelCount(category: String?, allowAdult: Boolean, countries: ChannelFilter): Int =
    channels(Int.MAX_VALUE, 0, category, countries, allowAdult).size

/** The profile's favourite channels, without the adult ones while the profile hides adult content (the phone companion's too). */
fun ChannelRepository.favoriteChannels(profileId: Long): Flow<List<Channel2>> = flow {
    val hidden = (channelDao as ChannelDaoImpl).database.read("SELECT hideAdultContent FROM profiles WHERE id = ?", listOf(profileId)) { it.getLong(0) != 0L }
    emit(channelDao.getFavoriteChannels(profileId).filter { !it.isAdult || hidden != listOf(true) }.map { it.toChannel(true) })
}

suspend fun ChannelRepository.withNowAndNext(channels: List<Channel2>, now: Long): List<ChannelNowNext> {
    @Suppress("UNCHECKED_CAST")
    val rows = withContext(dispatcher) { guideLoader().resolveVariants(channels, this@withNowAndNext, now) }
    return rows.map { ChannelNowNext(it.channel, it.nowProgram, it.nextProgram) }
}

/** The kind's categories with the number of items each holds; adult ones only when [allowAdult]. */
fun ChannelRepository.categories(type: ItemType, allowAdult: Boolean): Flow<List<CategoryEntity>> = flow {
    if (type == ItemType.LIVE) {
        // As the TV's Channels list (and the channel pages' totals): the active profile's countries and the junk filter.
        val profileId = featureFlags.settings.settingsFlow.first().activeProfileId
        val countries = ((channelDao as ChannelDaoImpl).database as SolviRioDatabase).profileDao().getCountries(profileId)
        return@flow emit(observeLiveChannels(ChannelFilter(countries.toSet()), allowAdult).first())
    }
    val table = when (type) { ItemType.MOVIE -> "movies"; ItemType.SERIES -> "series"; else -> "channels" }
    val adult = if (allowAdult) "" else " AND isAdult = 0"
    val counts = (channelDao as ChannelDaoImpl).database.read(
        "SELECT categoryId, COUNT(*) FROM $table WHERE categoryId IS NOT NULL$adult GROUP BY categoryId", emptyList(),
    ) { it.getText(0) to it.getLong(1).toInt() }.toMap()
    // As the TV's Movies and Series chips (ContentRepository.observeCategoryCounts): only the categories that hold titles,
    // so a turned-off playlist's categories (its titles gone, its categories kept) are not listed.
    emit(channelDao.getCategories(type.name).filter { (allowAdult || !it.isAdult) && it.id in counts }.map { it.copy(itemCount = counts.getValue(it.id)) })
}

/** Live channels by country, the ones without a country as "??"; junk rows only while the junk filter is off, as in the list. */
@OptIn(ExperimentalCoroutinesApi::class)
fun ChannelRepository.countryCounts(allowAdult: Boolean): Flow<List<CodeCount>> =
    junkFilterFlow.flatMapLatest { showJunk -> channelDao.queryPlain(allowAdult, showJunk, true, listOf(" "), true, Int.MAX_VALUE) }.map { rows ->
        rows.groupingBy { it.country ?: "??" }.eachCount().map { CodeCount(it.key, it.value) }.sortedByDescending { it.count }
    }

suspend fun ChannelRepository.sourceChannelCount(sourceId: Long): Int = channelDao.countBySource(sourceId)

// ---- EpgRepository
/** The channels' programmes between [from] and [to]: the first commit's ProgrammeGroupingContinuation. */
suspend fun EpgRepository.programmes(channels: List<Channel2>, from: Long, to: Long): List<ChannelProgrammes> =
    ProgrammeGroupingContinuation(this, channels, from, to).run()

suspend fun EpgRepository.programme(id: Long): ProgrammeEntity? = epgDao.findById(id)

fun EpgRepository.currentProgramme(epgId: String): Flow<ProgrammeEntity?> =
    flow { emit(if (epgId.isEmpty()) null else epgDao.getCurrent(epgId, System.currentTimeMillis())) }

// ---- ContentRepository (catalogue)
private val ContentRepository.db: RoomDatabase get() = (database as DatabaseHolderImpl).database

private fun catalogWhere(category: String?, allowAdult: Boolean, args: MutableList<Any?>): String {
    val sql = StringBuilder(" WHERE 1 = 1")
    if (category != null) { sql.append(" AND categoryId = ?"); args.add(category) }
    if (!allowAdult) sql.append(" AND isAdult = 0")
    return sql.toString()
}

/** A page of films (ContentListQuery kind 0): of [category] when given, adult ones only when [allowAdult]. */
suspend fun ContentRepository.moviePage(category: String?, allowAdult: Boolean, limit: Int, offset: Int): List<Movie> =
    ContentListQuery(category, this, allowAdult, limit, offset, null, 0).runSuspending()

suspend fun ContentRepository.movieCount(category: String?, allowAdult: Boolean): Int {
    val args = ArrayList<Any?>()
    return db.read("SELECT COUNT(*) FROM movies" + catalogWhere(category, allowAdult, args), args) { it.getLong(0).toInt() }.first()
}

/** A page of series (ContentListQuery kind 1), as [moviePage]. */
suspend fun ContentRepository.seriesPage(category: String?, allowAdult: Boolean, limit: Int, offset: Int): List<SeriesItem> =
    ContentListQuery(category, this, allowAdult, limit, offset, null, 1).runSuspending()

suspend fun ContentRepository.seriesCount(category: String?, allowAdult: Boolean): Int {
    val args = ArrayList<Any?>()
    return db.read("SELECT COUNT(*) FROM series" + catalogWhere(category, allowAdult, args), args) { it.getLong(0).toInt() }.first()
}

/** A source's films and series. */
suspend fun ContentRepository.sourceCounts(sourceId: Long): Pair<Int, Int> {
    val sql = { table: String -> "SELECT COUNT(*) FROM $table WHERE sourceId = ?" }
    return db.read(sql("movies"), listOf(sourceId)) { it.getLong(0).toInt() }.first() to
        db.read(sql("series"), listOf(sourceId)) { it.getLong(0).toInt() }.first()
}

suspend fun ContentRepository.findMovie(id: String): Movie? = getMovieById(id)
suspend fun ContentRepository.findSeries(id: String): SeriesItem? = getSeriesById(id)
suspend fun ContentRepository.findEpisode(id: String): Episode? = getEpisodeById(id)
suspend fun ContentRepository.refreshEpisodes(seriesId: String) { countStitchedSeries(seriesId) }
fun ContentRepository.episodes(seriesId: String): Flow<List<EpisodeEntity>> = database.observeEpisodes(seriesId)

/** Films and series by language. */
fun ContentRepository.languageCounts(allowAdult: Boolean): Flow<List<CodeCount>> = flow {
    val adult = if (allowAdult) "" else " AND isAdult = 0"
    val sql = "SELECT language, COUNT(*) FROM (SELECT language, isAdult FROM movies UNION ALL SELECT language, isAdult FROM series)" +
        " WHERE language IS NOT NULL AND language != ''" + adult + " GROUP BY language ORDER BY COUNT(*) DESC"
    emit(db.read(sql, emptyList()) { CodeCount(it.getText(0), it.getLong(1).toInt()) })
}

// ---- SearchFilter (the search index)
/**
 * The search index's hits for [query], grouped by kind, within the profile's filters: the TV's Search (SearchRunner, the
 * first commit's search of this index), so they come best first, [limit] per kind, and none under two characters.
 */
suspend fun SearchFilter.search(
    query: String, limit: Int = 200, countries: ChannelFilter, languages: LanguageFilter? = null, allowAdult: Boolean,
): SearchResults {
    val result = withContext(dispatcher) { SearchRunner(query, this@search, allowAdult, countries, languages ?: LanguageFilter.ALL, limit).run() }
    return SearchResults(result.sections.mapNotNull { section ->
        SearchType.entries.firstOrNull { it.name == section.kind.name }
            ?.let { type -> SearchSection(type, section.items.map { SearchHit(it.id, it.title, it.subtitle, it.imageUrl) }) }
    })
}

// ---- RecordingRepository
private suspend fun RecordingRepository.schedule(channelId: String, title: String, description: String?, startAt: Long, endAt: Long, padStart: Int, padEnd: Int): Outcome<Long> {
    val channel = database.findChannel(channelId) ?: return Outcome.Failure(OutcomeError("That channel is gone"))
    if (recordingDao.existsAt(channelId, startAt)) return Outcome.Failure(OutcomeError("That programme is already scheduled"))
    val name = channel.cleanName.ifBlank { channel.name }
    val id = recordingDao.insert(
        RecordingEntity(
            sourceId = channel.sourceId, channelId = channelId, channelName = name, title = title, description = description,
            startAt = startAt, endAt = endAt, padStartSeconds = padStart, padEndSeconds = padEnd,
            state = RecordingState.SCHEDULED.name, createdAt = System.currentTimeMillis(),
        )
    )
    return Outcome.Success(id)
}

/** Records the channel from now for [minutes]: the recording service starts at once. */
suspend fun RecordingRepository.recordNow(channelId: String, title: String, minutes: Int): Outcome<Long> {
    val now = System.currentTimeMillis()
    val result = schedule(channelId, title, null, now, now + minutes * 60_000L, 0, 0)
    if (result is Outcome.Success) {
        val context = contextHolder.context
        val intent = Intent("tv.solvirio.player.RECORD_START").setPackage(context.packageName).putExtra("recording_id", result.value)
        if (android.os.Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
    }
    return result
}

/** Schedules the programme as the guide's record key does (scheduleRecording: 60 s before, 180 s after, armed for its start). */
@Suppress("UNCHECKED_CAST")
suspend fun RecordingRepository.recordProgramme(channelId: String, programme: ProgrammeEntity): Outcome<Long> =
    scheduleRecording(RecordingScheduler(recordingDao, database, contextHolder), channelId, programme.toModel(false)) as Outcome<Long>

/** The companion's delete, as Recordings' Delete runs it: SyncTaskCoroutine case 5 (armed work, row, file). */
suspend fun RecordingRepository.deleteRecording(id: Long) = stoppingCapture(id) { withContext(dispatcher, SyncTaskCoroutine(this, id)) }

/** The companion's cancel, as Recordings' Cancel runs it: DelayedTask case 7 (armed work, then the row CANCELLED). */
suspend fun RecordingRepository.cancelRecording(id: Long) = stoppingCapture(id) { withContext(dispatcher, DelayedTask(this, id, null, 7)) }

/** Runs [change]; a recording under way then has its capture stopped, as its row's Stop does (RECORD_STOP). */
private suspend fun RecordingRepository.stoppingCapture(id: Long, change: suspend () -> Unit) {
    val underWay = recordingById(id)?.state == RecordingState.RECORDING
    change()
    if (underWay) stopCapture(contextHolder.context, id)
}

// ---- CoroutineScopeHolder (favourites)
fun CoroutineScopeHolder.favoriteIds(profileId: Long, type: ItemType): Flow<Set<String>> =
    flow { emit(dao.getFavoriteIds(profileId, type.name).toSet()) }

fun CoroutineScopeHolder.allFavoriteIds(profileId: Long): Flow<Set<String>> =
    flow { emit(ItemType.entries.flatMap { dao.getFavoriteIds(profileId, it.name) }.toSet()) }

/** The saved favourites by kind; observeFavorites leaves the adult ones out while the profile hides adult content. */
fun CoroutineScopeHolder.favorites(profileId: Long): Flow<SavedFavorites> = flow {
    val shown = observeFavorites(profileId).first().items.map { it.itemId }.toSet()
    val byType = ItemType.entries.associateWith { type ->
        dao.getFavorites(profileId, type.name).filter { it.itemId in shown }.mapNotNull { f ->
            when (type) {
                ItemType.MOVIE -> vodDao.getMovie(f.itemId)?.let { SavedFavorite(it.id, it.name, it.posterUrl) }
                ItemType.SERIES -> vodDao.getSeries(f.itemId)?.let { SavedFavorite(it.id, it.name, it.posterUrl) }
                else -> channelDao.findChannel(f.itemId)?.let { SavedFavorite(it.id, it.name, it.logoUrl) }
            }
        }
    }
    emit(SavedFavorites(byType))
}

/** Adds or removes the favourite; true when it is a favourite afterwards. */
suspend fun CoroutineScopeHolder.toggleFavorite(profileId: Long, id: String, type: ItemType): Boolean = withContext(dispatcher) {
    dao.toggleFavorite(profileId, id, type)
}

/** Adds or removes the favourite in the favourites DAO (DatabaseOpsKt.addFavorite); true when it is a favourite afterwards. */
suspend fun DbHolder.toggleFavorite(profileId: Long, id: String, type: ItemType): Boolean =
    addFavorite(this, profileId, id, type.name, System.currentTimeMillis())

// ---- WatchProgressRepository
fun WatchProgressRepository.recentProgress(profileId: Long, limit: Int): Flow<List<WatchProgressEntity>> = flow {
    emit(database.database.read("$PROGRESS_COLUMNS WHERE profileId = ? ORDER BY updatedAt DESC LIMIT ?", listOf(profileId, limit), ::progressRow))
}

suspend fun WatchProgressRepository.progress(profileId: Long, itemId: String): WatchProgressEntity? = database.getProgress(profileId, itemId)

fun WatchProgressRepository.progressBySeries(profileId: Long, seriesId: String): Flow<Map<String, WatchProgressEntity>> = flow {
    emit(database.database.read("$PROGRESS_COLUMNS WHERE profileId = ? AND seriesId = ?", listOf(profileId, seriesId), ::progressRow).associateBy { it.itemId })
}

// ---- ProviderService (sources)
suspend fun ProviderService.add(source: SourceEntity): Long = context.insert(source)
/** The console's removal does what the TV's Remove does (PlaylistRemoval): the row, its content, search documents and sync marks. */
suspend fun ProviderService.delete(id: Long) = withContext(sync, PlaylistRemoval(this, id, null, 0))
/** The console's on/off switch does what the TV's does (setReminder): enabling queues a sync, disabling removes the content. */
suspend fun ProviderService.setEnabled(id: Long, enabled: Boolean) = setReminder(id, enabled)

// ---- ProfileRequest (the active profile and its filters)
suspend fun ProfileRequest.currentProfileId(): Long = settings?.settingsFlow?.first()?.activeProfileId ?: 0L

suspend fun ProfileRequest.current(): ProfileEntity {
    val id = currentProfileId()
    return withContext(dispatcher) { dao.findById(id) } ?: ProfileEntity(id = id, name = "")
}

val ProfileRequest.countryFilter: Flow<ChannelFilter>
    get() = flow { emit(ChannelFilter(dao.getCountries(currentProfileId()).toSet())) }

/** The languages the catalogue follows, as on the TV: the kept ones, or with none kept, the kept countries' (settingsFlow). */
val ProfileRequest.languageFilter: Flow<LanguageFilter> get() = settingsFlow

/** The languages the profile keeps, as the console's Languages row shows them. */
val ProfileRequest.languageSelection: Flow<LanguageFilter>
    get() = flow { emit(LanguageFilter(dao.getLanguages(currentProfileId()).toSet())) }

/** The console sends the codes comma-separated; an empty value clears the filter. */
suspend fun ProfileRequest.setLanguages(value: String) =
    EntryRemovalLambda(this, currentProfileId(), value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet(), 1)

suspend fun ProfileRequest.setCountries(value: String) =
    EntryRemovalLambda(this, currentProfileId(), value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet(), 0)

// ---- SyncContext (the parental PIN gate)
/**
 * Shows or hides adult content on the active profile. Showing needs [verified] (the caller checked
 * the PIN) whenever the profile has a PIN; false when refused. The write is the first commit's SaveProfileContinuation.
 */
suspend fun SyncContext.setShowAdult(show: Boolean, verified: Boolean): Boolean =
    SaveProfileContinuation(this, show, verified).run()

/** Sets, changes or (with a null new PIN) removes the PIN; an existing PIN must be given first. */
suspend fun SyncContext.changePin(newPin: String?, currentPin: String?): PinResult {
    val profile = fetchProfile()
    if (profile.hasPin()) {
        val check = verifyPin(currentPin)
        if (check !is PinResult.Accepted) return check
    }
    if (newPin != null && (newPin.length != 4 || !newPin.all { it in '0'..'9' })) return PinResult.Malformed
    withContext(ioDispatcher) { profiles.dao.update(profile.copy(pinHash = newPin?.let { pinHashOf(it) })) }
    reset(0, 0L)
    return PinResult.Accepted
}

/** The stored form of a PIN, as SyncBackoffCoroutine checks it: sha-256 of "nimbus:" + PIN, in hex. */
private fun pinHashOf(pin: String): String =
    java.security.MessageDigest.getInstance("SHA-256").digest("nimbus:$pin".encodeToByteArray()).joinToString("") { "%02x".format(it) }

// ---- Variant.handleCommand (the companion's command router) names TvController RemoteController
typealias RemoteController = TvController
typealias CommandArgs = (String) -> String?
typealias SourceSpec = PlaylistForm
typealias UpdateAvailable = UpdateAvailableState

suspend fun TvController.tune(channelId: String): WireAck = playLiveChannel(channelId)
suspend fun TvController.play(id: String, kind: String, resumeMs: Long): WireAck = playItem(id, kind, resumeMs)
suspend fun TvController.catchup(programmeId: Long, channelId: String): WireAck = playCatchUp(programmeId, channelId)
suspend fun TvController.transport(action: TransportAction, value: Long): WireAck? = setSourceSync(action, value)
suspend fun TvController.favourite(id: String, kind: String): WireAck = updateWatchKind(id, kind)
suspend fun TvController.record(programmeId: Long, channelId: String): WireAck = startProgramme(programmeId, channelId)
suspend fun TvController.deleteSource(id: Long): WireAck = removeSource(id)
val TvController.syncScheduler: ClockSource get() = workManager
fun ClockSource.requestSync(id: Long?) = enqueueSync(id)
suspend fun TvController.downloadUpdate(release: UpdateInfo) = updater.download()
val UpdateAvailableState.release: UpdateInfo get() = info

/** The update checker as the router reads it: its state, and the offer that Dismiss clears. */
class UpdateSlots(private val updater: AppUi) {
    val status = this
    val state get() = updater.state
    /** Dismiss: the checker forgets a failed or finished check; a download in progress or ready stays. */
    val offer = UpdateSlot { updater.dismiss() }
}

/** A value the router resets with updateState(expected, value); this tree keeps no dismissed-update record. */
class UpdateSlot(private val reset: () -> Unit) {
    fun updateState(expected: Any?, value: Any?) = reset()
}

val TvController.updates: UpdateSlots get() = UpdateSlots(updater)
val TvController.dismissedUpdate: UpdateSlot get() = UpdateSlot {}
val UpdateNone: Any? = null
