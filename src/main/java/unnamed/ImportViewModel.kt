package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.remote.PairingServer

/**
 * The Setup wizard's view model (the graph's sources key: ImportScreenContent, ImportFormCollector,
 * DelayedTask case 10): the sources and their connection tests, the sync progress, the settings
 * store, the network monitor, the phone-keyboard form ([formHolder]) with the companion server that
 * serves it, and the application scope. The wizard goes SELECT (pick M3U, Xtream or Stalker) →
 * DETAILS (fill the form; TESTING while "Test connection" runs) → IMPORTING (the source is saved and
 * its catalogue sync queued through [networkMonitor]; [syncState] carries the progress) → DONE.
 * ImportFormCollector mirrors the form to the phone and brings the phone's edits, confirm and back.
 */
class ImportViewModel(
    val sync: ProviderService,
    val syncState: SyncState,
    val preferences: PreferenceStore2,
    val networkMonitor: ClockSource,
    val formHolder: RemoteFormHolder,
    val pairingServer: PairingServer,
    val serverRef: ServerRef,
    val scope: CoroutineScope,
) : ViewModel() {
    /** The wizard's state; the screen and the companion's form follow it. */
    @JvmField
    val state: MutableStateFlow<ImportState> = MutableStateFlow(ImportState())

    /** The phone-keyboard form the companion server serves while Setup is open. */
    val form: RemoteFormHolder get() = formHolder

    /** The id of the source saved by [saveAndImport], once saved. */
    var sourceId: Long? = null
        private set

    private var testJob: Job? = null
    private var importJob: Job? = null

    /** The kind and test outcome the phone's form was last shown for (ImportFormCollector kind 2). */
    var lastKey: String? = null

    init {
        // The companion's pairing state, the phone form's events and the form mirrored to the phone.
        for (index in 0..2) viewModelScope.launch { serviceStarter(index, this@ImportViewModel) }
    }

    /** Setup closed: the phone's form goes back to empty. */
    override fun onCleared() {
        formHolder.bumpRevision()
    }

    /** Picks the source kind and opens its form; a Stalker form starts with the usual MAG MAC prefix. */
    fun selectType(type: SourceType) {
        ActionDispatcher(1, this, ImportViewModel::class.java, "selectType", "selectType(Ltv/solvirio/core/model/SourceType;)V", 0, 20).invoke(type)
    }

    /** [updateForm] under the name the Setup form's binding (ActionDispatcher case 21) calls. */
    fun submit(edit: (ImportForm) -> ImportForm) = updateForm(edit)

    /** Applies an edit to the form. A changed form needs a new test, so the last result is dropped. */
    fun updateForm(edit: (ImportForm) -> ImportForm) {
        state.update { current ->
            val form = edit(current.form)
            if (form == current.form) current else current.copy(form = form, result = null, message = null)
        }
    }

    /** Tests the connection of the form's source and shows what it found. */
    fun testConnection() {
        val current = state.value
        if (current.busy) return
        state.update { it.copy(step = ImportStep.TESTING, busy = true, result = null, message = null) }
        testJob = viewModelScope.launch {
            val config = current.toConfig(0L)
            val result = try {
                when (current.mode) {
                    // The playlist is read on the calling thread, so off the main one.
                    SourceType.M3U -> withContext(sync.dispatcher) { sync.validateM3uPlaylist(config) }
                    SourceType.XTREAM -> sync.testXtreamConnection(config)
                    SourceType.STALKER -> sync.testStalkerConnection(config)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ConnectionTestResult(false, ErrorResult.from(e).displayMessage())
            }
            // A form changed while it was tested keeps no result: the test was of the form before.
            state.update { now ->
                val kept = result.takeIf { now.form == current.form }
                now.copy(step = ImportStep.DETAILS, busy = false, result = kept, message = kept?.message)
            }
        }
    }

    /**
     * Saves the form as a new source, then imports it ([startImport]); saved again (after a cancelled
     * or failed import), the form as it is now replaces the source saved before, or is saved anew when that was removed.
     */
    fun saveAndImport() {
        val current = state.value
        if (current.busy) return
        state.update { it.copy(step = ImportStep.IMPORTING, busy = true, status = null, message = null) }
        scope.launch {
            try {
                val id = sourceId?.takeIf { sync.context.getSource(it) != null }?.also { sync.context.update(current.toEntity().copy(id = it)) } ?: sync.context.insert(current.toEntity())
                sourceId = id
                startImport()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.update { it.copy(step = ImportStep.DETAILS, busy = false, message = ErrorResult.from(e).displayMessage()) }
            }
        }
    }

    /**
     * Queues the catalogue sync of the saved source and follows it: the progress the sync publishes
     * goes into [ImportState.status], and when the run ends [completeImport] shows its outcome.
     */
    fun startImport() {
        val id = sourceId ?: return
        state.update { it.copy(step = ImportStep.IMPORTING, busy = true, status = null, message = null) }
        importJob?.cancel()
        importJob = scope.launch {
            val progress = launch {
                // Each step of the sync's progress is a new snapshot, so the screen and the phone follow it.
                syncState.status.filterIsInstance<ImportProgress>().collectLatest { progress ->
                    combine(progress.stage, progress.matched) { _, _ -> SyncFilterState(progress) }.collect { snapshot ->
                        state.update { it.copy(status = snapshot) }
                    }
                }
            }
            try {
                // Runs already known are left out, so only the run queued here is awaited.
                val earlier = networkMonitor.syncWorkInfos().first().map { it.id }.toSet()
                networkMonitor.enqueueSync(id, true)
                networkMonitor.syncWorkInfos().first { infos ->
                    val queued = infos.filter { it.id !in earlier }
                    queued.isNotEmpty() && queued.all { it.state.isFinished }
                }
            } finally {
                progress.cancel()
            }
            completeImport()
        }
    }

    /** Shows the outcome of the import: DONE with the channel count, or the form with the error. */
    suspend fun completeImport() {
        val id = sourceId ?: return
        val source = sync.context.getSource(id)
        val error = source?.lastSyncError
        if (source == null || error != null) {
            state.update { it.copy(step = ImportStep.DETAILS, busy = false, message = error ?: "That playlist no longer exists") }
            return
        }
        val channels = sync.settings.countBySource(id)
        state.update { it.copy(step = ImportStep.DONE, busy = false, message = "Imported $channels channels") }
    }

    /** Stops following the import and cancels its sync; the saved source stays, back on its form. */
    fun cancelImport() {
        importJob?.cancel()
        importJob = null
        sourceId?.let { networkMonitor.cancelSync(it) }
        state.update { it.copy(step = ImportStep.DETAILS, busy = false, status = null, message = "Import cancelled") }
    }

    /**
     * One step back: a running test is stopped, a running import cancelled (as the TV's BACK does; the phone's Back
     * comes here), the form returns to the choice of source kind.
     */
    fun back() {
        when (state.value.step) {
            ImportStep.TESTING -> {
                testJob?.cancel()
                state.update { it.copy(step = ImportStep.DETAILS, busy = false) }
            }
            ImportStep.DETAILS -> {
                state.update { it.copy(step = ImportStep.SELECT, result = null, message = null) }
                // Back at the choice there is no form: the phone's copy goes, and the next form is shown again.
                lastKey = null
                formHolder.bumpRevision()
            }
            ImportStep.IMPORTING -> cancelImport()
            else -> Unit
        }
    }

    /** Leaves Setup while the import goes on in the background (or after it finished). */
    fun startWatching() {
        importJob?.cancel()
        importJob = null
        state.update { it.copy(step = ImportStep.DONE, busy = false) }
    }

    private fun ImportState.toConfig(id: Long): PlaylistConfig {
        val entity = toEntity()
        return PlaylistConfig(
            id = id,
            name = entity.name,
            type = mode,
            url = entity.url,
            username = entity.username,
            password = entity.password,
            macAddress = entity.macAddress,
            epgUrl = entity.epgUrl,
            userAgent = entity.userAgent,
        )
    }

    private fun ImportState.toEntity(): SourceEntity {
        val url = form.url.trim()
        // An address typed without http:// (which the Xtream and Stalker forms take) is read as http, so its host names it.
        val name = form.name.trim().ifEmpty { android.net.Uri.parse(if ("://" in url) url else "http://$url").host ?: mode.label() }
        return SourceEntity(
            name = name,
            type = mode.name,
            url = url,
            username = form.username.trim().takeIf { mode == SourceType.XTREAM && it.isNotEmpty() },
            password = form.password.takeIf { mode == SourceType.XTREAM && it.isNotEmpty() },
            macAddress = form.macAddress.trim().takeIf { mode == SourceType.STALKER && it.isNotEmpty() },
            epgUrl = form.epgUrl.trim().takeIf { mode == SourceType.M3U && it.isNotEmpty() },
            userAgent = ModeInterceptor.DEFAULT_USER_AGENT,
            createdAt = System.currentTimeMillis(),
            accountStatus = result?.account?.status,
            accountExpiresAt = result?.account?.expiresAt,
            accountIsTrial = result?.account?.isTrial ?: false,
            accountActiveConnections = result?.account?.activeConnections,
            accountMaxConnections = result?.account?.maxConnections,
            accountCreatedAt = result?.account?.createdAt,
        )
    }
}
