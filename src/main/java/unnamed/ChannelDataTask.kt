/*
 * Bundles four unrelated suspend jobs behind one callable object: counting channels for a filter,
 * turning watch-progress entities into content items, starting playback for a search request, and
 * clearing and compacting database tables. Each public constructor fixes a kind tag and stores its
 * arguments in untyped fields. invoke switches on that tag, and the matching private method casts
 * the fields back to the types that constructor took. Only the database job uses the scope
 * argument of invoke.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tv.solvirio.core.database.entity.WatchProgressEntity

/**
 * kind selects the branch in invoke. owner, input and payload hold differently typed arguments for
 * each kind, so their meaning depends on which constructor ran.
 */
class ChannelDataTask private constructor(
    private val kind: Int,
    private val useFilter: Boolean,
    private val owner: Any?,
    private val input: Any?,
    private val payload: Any?,
) {
    /**
     * Kind 0 counts channels; input is optional search text.
     */
    constructor(owner: ChannelRepository, input: String?, useFilter: Boolean, payload: FilterSettings) : this(
        0,
        useFilter,
        owner,
        input,
        payload,
    )

    /**
     * Kind 1 builds rows from watch-progress entities; useFilter switches on series stitching.
     */
    constructor(input: List<*>, payload: HomeContentRepository, useFilter: Boolean) : this(
        1,
        useFilter,
        null,
        input,
        payload,
    )

    /**
     * Kind 2 starts playback for a link request; useFilter is passed on to prepareLive.
     */
    constructor(owner: SearchViewModel, payload: ChannelLinkRequest, useFilter: Boolean) : this(
        2,
        useFilter,
        owner,
        null,
        payload,
    )

    /**
     * Kind 3 deletes all rows from the named tables of the given connection.
     */
    constructor(input: ConnectionScope, useFilter: Boolean, payload: Array<kotlin.String>) : this(
        3,
        useFilter,
        null,
        input,
        payload,
    )

    /**
     * Returns an Int for kind 0, the repository's mapped items for kind 1, and Unit for kinds 2
     * and 3. Any kind other than 0–2 goes to the vacuum branch, which throws on a null scope.
     */
    suspend operator fun invoke(scope: TransactionScope? = null): Any? =
        when (kind) {
            0 -> countChannels()
            1 -> buildRows()
            2 -> resolveSearch()
            else -> vacuumDatabase(scope!!)
        }

    private suspend fun countChannels(): Int {
        val repository = owner as ChannelRepository
        val filter = payload as FilterSettings
        val searchText = input as String?
        val junkHidden = repository.isJunkHidden()
        val channelDao = repository.channelDao
        // The category selection reaches the DAO as three derived values: whether any ids are set,
        // the category list, and the hidden flag.
        val empty = filter.categoryIds.isEmpty()
        val categories = filter.categoryList()
        val hidden = filter.isHidden()
        // Non-null search text selects countByCategory with the text first. Otherwise count gets
        // the same filter arguments without it.
        val count: Number =
            if (searchText != null) {
                channelDao.countByCategory(
                    searchText,
                    useFilter,
                    junkHidden,
                    empty,
                    categories,
                    hidden,
                )
            } else {
                channelDao.count(
                    useFilter,
                    junkHidden,
                    empty,
                    categories,
                    hidden,
                )
            }
        return count.toInt()
    }

    private suspend fun buildRows(): Any? {
        val repository = payload as HomeContentRepository
        val entities = input as List<WatchProgressEntity>
        val mapped = entities.map { it.toWatchProgressModel() }
        val resolved =
            if (useFilter) {
                repository.resolveSeriesStitches(mapped)
            } else {
                mapped
            }
        return repository.mapToContentItems(resolved)
    }

    private suspend fun resolveSearch(): Any? {
        val viewModel = owner as SearchViewModel
        val request = payload as ChannelLinkRequest
        val state = viewModel._state
        val playerHolder = viewModel.playerHolder
        // Reads the playback settings once; first suspends until the flow emits.
        val settings = viewModel.playbackStore.settingsFlow.first()
        // Panes are configured before a player is created from the current pane and attached to
        // the media session. The language preferences are then set and applied.
        playerHolder.configurePanes(settings.bufferSize, settings.hardwareDecoding, settings.tunnelingEnabled)
        playerHolder.attachMediaSession(playerHolder.currentPane().createPlayer())
        playerHolder.currentPane().apply {
            preferredAudioLanguage = settings.audioLanguage
            preferredTextLanguage = settings.subtitleLanguage
            applyTrackSelection()
        }
        state.value = state.value.copy(subtitleScale = settings.subtitleScale)
        // The stored volume is applied only while aspectChanged is false.
        if (!viewModel.aspectChanged) {
            playerHolder.setVolume(settings.volume)
        }
        // A predictive-tune result for the request, when present, is wrapped as a success and
        // skips resolveLink.
        val result =
            viewModel.consumePredictiveTune(request)?.let { ImportSuccess(it) }
                ?: viewModel.streamResolver.resolveLink(request)
        // error is the failure message, or null once playback has started. A failure also stores
        // the message in state as resolveError.
        val error =
            when (result) {
                is ImportFailure -> {
                    state.value = state.value.copy(resolveError = result.error.message())
                    result.error.message()
                }
                is ImportSuccess -> {
                    // Only these request types carry a start position; any other request starts at
                    // 0.
                    val position =
                        when (request) {
                            is RecordingLinkRequest -> request.startPosition
                            is RequestHolder -> request.startPosition
                            is CatchUpItem -> request.startPosition
                            is VodLinkRequest -> request.startPosition
                            else -> 0L
                        }
                    playerHolder.currentPane().play(result.value, position)
                    null
                }
            }
        viewModel.resolveTitle(request)
        viewModel.prepareLive(request, useFilter)
        // A failure is handed to onStreamFailed only when a failover state exists with index below
        // 3 and at least one source. That return skips the progress loop, overlay and neighbour
        // tune. At index 3, the failure falls through to normal handling.
        if (error != null) {
            val failover = viewModel.failoverState
            if (failover != null &&
                failover.index < 3 &&
                failover.sources.isNotEmpty()
            ) {
                viewModel.onStreamFailed(failover, error)
                return Unit
            }
        }
        viewModel.updatePlaybackState(request)
        // The previous loop is cancelled first, so one loop calls updateProgressIfNeeded every 5
        // seconds until cancelled.
        viewModel.watchJob?.cancel()
        viewModel.watchJob =
            viewModel.viewModelScope.launch {
                while (true) {
                    viewModel.watchDataService.updateProgressIfNeeded()
                    delay(5000L)
                }
            }
        viewModel.setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
        // Pre-tuning a neighbour is skipped when the layout is locked, nothing is selected, fewer
        // than two channels exist, or the selected id is not in the list.
        if (state.value.layout.isLocked()) return Unit
        val channels = state.value.channelList
        val selected = state.value.selectedTileInfo() ?: return Unit
        val selectedId = selected.id
        if (channels.size < 2) return Unit
        val index = channels.indexOfFirst { it.id == selectedId }
        if (index < 0) return Unit
        // Kotlin % keeps the dividend's sign, so adding size before the second % wraps negatives.
        // With 5 channels, index 0 and lastDirection -1 give shifted -1 and channels[4]. Index 4
        // and direction 1 give channels[0].
        val shifted = (index + viewModel.lastDirection) % channels.size
        val next = channels[(channels.size + shifted) % channels.size]
        // A neighbour with the selected id, for example when lastDirection is 0, schedules
        // nothing.
        if (next.id == selectedId) return Unit
        // Replaces any pending tile job, so only the latest neighbour is tuned after 2.5 seconds.
        viewModel.tileJob?.cancel()
        viewModel.tileJob =
            viewModel.viewModelScope.launch {
                delay(2500L)
                viewModel.tuneTo(next)
            }
        return Unit
    }

    private suspend fun vacuumDatabase(scope: TransactionScope): Any? {
        val db = input as ConnectionScope
        // When scope.isOpen() is false, waits for the invalidation tracker before deleting.
        if (!scope.isOpen()) {
            db.invalidationTracker.awaitReady()
        }
        val tables = payload as Array<kotlin.String>
        // All deletes run in one IMMEDIATE transaction. Table names are wrapped in backticks but
        // otherwise inserted as given.
        scope.runOn(TransactionType.IMMEDIATE) {
            for (table in tables) {
                execSql(this, "DELETE FROM `$table`")
            }
        }
        // Checkpoint, VACUUM and the invalidation refresh run only when scope.isOpen() is false.
        // Otherwise the method returns right after the deletes.
        if (scope.isOpen()) {
            return Unit
        }
        execSql(scope, "PRAGMA wal_checkpoint(FULL)")
        execSql(scope, "VACUUM")
        val tracker = db.invalidationTracker
        // refreshInvalidation receives the tracker's own scheduled and completed callbacks.
        tracker.implementation.refreshInvalidation(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        return Unit
    }
}
