package unnamed

import kotlinx.coroutines.withContext

/**
 * Reads a delay value from the navigator's delayer and hands it on together
 * with [name]; [kind] picks how it is handed on.
 */
class DelayedAction(
    private val source: LibraryNavigator,
    private val name: String,
    private val kind: Int,
) {
    suspend fun run() {
        val delayer = source.delayer
        // The delay is read once, so both kinds use the same timeout.
        val timeout = delayer.awaitDelay()
        when (kind) {
            // Kind 0 runs on the delayer's own context. Every other kind calls awaitAll on the
            // current one.
            0 -> withContext(delayer.context, DelayerBlock(delayer, timeout, name, 1))
            else -> delayer.awaitAll(timeout, name)
        }
    }
}
