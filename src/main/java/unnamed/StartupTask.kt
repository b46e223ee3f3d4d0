package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start state view model's background task (kind 1, launched in its scope): the update check
 * every 15 minutes (VersionCheckLoops) while the view model lives; checkForUpdates itself
 * throttles to one check every five minutes and skips while the player is active.
 */
class StartupTask(
    private val viewModel: VersionCheckViewModel,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkForUpdatesPeriodically()
}
