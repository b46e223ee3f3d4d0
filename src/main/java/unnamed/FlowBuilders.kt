package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The coroutine builders the first commit's suspend bodies call through `FlowBuilders`. */
object FlowBuilders {
    /** Runs [block] in [context] and returns its result (withContext). */
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
