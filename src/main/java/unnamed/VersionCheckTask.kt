package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * One update check started by VersionCheckViewModel.checkForUpdates at [now]: skipped when the
 * autoUpdateCheck setting is off, or when the last check is less than an hour old; until a check
 * has succeeded in this process the hourly limit is ignored.
 */
class VersionCheckTask(
    private val viewModel: VersionCheckViewModel,
    private val now: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.repository
        if (!store.settingsFlow.first().autoUpdateCheck) return
        val force = !VersionCheckViewModel.updateChecked
        val last = store.readTimestamp()
        if (!force && last in 1L..now && now - last < 3600000L) return
        // Recorded before the check runs, so a failed check also counts.
        viewModel.lastCheckAt = now
        val result = UpdateActions.check(viewModel.updateState.store, store)
        if (result !is UpdateFailedState) VersionCheckViewModel.updateChecked = true
    }
}
