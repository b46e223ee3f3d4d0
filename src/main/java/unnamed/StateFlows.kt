package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Turns a view model's combined flow into the state the screen reads. */
object StateFlows {
    /**
     * Holds [initial] until [upstream] emits, then each value it emits, collected in [scope]
     * (the view model's scope, so collection stops when the view model is cleared).
     */
    @JvmStatic
    fun stateIn(upstream: Flow<*>, scope: CoroutineScope, initial: Any?): StateFlowWrapper {
        val state = MutableStateFlow(initial)
        scope.launch { upstream.collect { state.value = it } }
        return StateFlowWrapper(state)
    }

    @JvmStatic
    fun toStateFlow(upstream: Flow<*>, scope: CoroutineScope, initial: Any?): StateFlowWrapper = stateIn(upstream, scope, initial)
}
