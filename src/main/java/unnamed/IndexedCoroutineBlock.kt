package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The update card's first check (FlowStateViewModel, kind 20): runs when the update manager has
 * not checked yet in this process.
 */
class IndexedCoroutineBlock(
    kind: Int,
    completion: Continuation<*>?,
    private val viewModel: FlowStateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateActions.check(viewModel.config, viewModel.dataSource)
    }
}
