package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

class FlowMerger private constructor() {
    companion object {
        /**
         * Runs [transform] for each value of [upstream], cancelling the previous run when a new value
         * arrives (transformLatest).
         */
        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun merge(upstream: Flow<*>, transform: suspend FlowCollector<Any?>.(Any?) -> Unit): PagedFlow =
            PagedFlow(upstream.transformLatest(transform))
    }
}
