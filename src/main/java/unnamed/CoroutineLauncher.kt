package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' builders under the release's name. [launch]'s mask is the compiler's default
 * mask: bit 1 leaves out the context (EmptyCoroutineContext), bit 2 the start (DEFAULT).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Any?, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )
    }

    /** [launch] under the other name the release's callers use. */
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Any?, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)

    /** kotlinx.coroutines' async under the release's name; [mask] bit 1 leaves out the context. */
    @JvmStatic
    fun <T> startAsync(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)
}
