package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The Compose root's effect (MultiStepContinuation kind 14 in the release): every time the
 * activity comes back to the foreground the view model is asked for an update check, which it
 * throttles to one every five minutes and skips while the player is active.
 */
class UpdateCheckOnResume(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: VersionCheckViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.checkForUpdates() }
    }
}
