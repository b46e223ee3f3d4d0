package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The start state view model's background task (kind 1, launched in its scope): asks for an
 * update check every 15 minutes while the view model lives; checkForUpdates itself throttles to
 * one check every five minutes and skips while the player is active.
 */
class StartupTask(
    private val viewModel: VersionCheckViewModel,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            viewModel.checkForUpdates()
            // 15 * 60 * 1000 ms; the loop ends when the view model's scope is cancelled.
            delay(15 * 60 * 1000L)
        }
    }
}
