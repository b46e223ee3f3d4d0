package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The update buttons of the banner (VersionCheckViewModel) and of the update card
 * (FlowStateViewModel), run on the update manager's dispatcher.
 */
object UpdateActions {
    /** Checks the manifest now; a check that did not fail is recorded as the last check time. */
    @JvmStatic
    suspend fun check(updates: AppUi, store: PreferenceStore2): UpdateStatusValue {
        val result = withContext(updates.dispatcher) { updates.checkNow() }
        if (result !is UpdateFailedState) store.setLastUpdateCheck(System.currentTimeMillis())
        return result
    }

    @JvmStatic
    fun download(scope: CoroutineScope, updates: AppUi) {
        scope.launch { withContext(updates.dispatcher) { updates.download() } }
    }

    /**
     * Hands the downloaded package to the installer; nothing happens before it is downloaded or
     * while Android does not let the app install packages (the page shows the permission hint).
     */
    @JvmStatic
    fun install(updates: AppUi) {
        val ready = updates.state.value as? UpdateReadyState ?: return
        if (!updates.canInstall()) return
        updates.install(ready)
    }
}
