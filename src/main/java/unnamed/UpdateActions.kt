package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The update buttons of the banner (VersionCheckViewModel) and of the update card
 * (FlowStateViewModel), run on the update manager's dispatcher.
 */
object UpdateActions {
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
