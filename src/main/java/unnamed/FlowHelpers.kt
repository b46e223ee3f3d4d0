package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow helpers the first commit's suspend bodies call through `FlowHelpers`. */
object FlowHelpers {
    /** The first value [flow] emits. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}
