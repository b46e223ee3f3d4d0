package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One update check started by VersionCheckViewModel.checkForUpdates at [now]: the first commit's
 * CatalogUpgrader.checkForUpdateSuspend (skipped when automatic checks are off or the last check
 * is less than an hour old; until a check has succeeded in this process the hourly limit is ignored).
 */
class VersionCheckTask(
    private val viewModel: VersionCheckViewModel,
    private val now: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CatalogUpgrader().checkForUpdateSuspend(viewModel, now)
}
