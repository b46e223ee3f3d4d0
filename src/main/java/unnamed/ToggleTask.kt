package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Updates page's "Check for updates automatically" write (FlowStateViewModel.setAutoUpdateCheck,
 * ActionDispatcher's default case): stores [enabled] in the settings store. [kind] is the merged
 * lambda's case; 9 is the only one the tree holds.
 */
class ToggleTask(
    private val owner: Any,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner as FlowStateViewModel).dataSource.setAutoUpdateCheck(enabled)
    }
}
