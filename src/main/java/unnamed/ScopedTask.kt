package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's background step, by [kind]. Kind 21 (DispatchRunnable, when a search hit is opened): the query is
 * stored among the active profile's recent searches.
 */
class ScopedTask(
    private val viewModel: SearchScreenViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { SearchScreenFlows.saveRecent(viewModel, query.trim()) }.startCoroutineUninterceptedOrReturn(continuation)
}
