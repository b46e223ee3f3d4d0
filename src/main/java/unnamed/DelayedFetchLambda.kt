/*
 * Acts as a suspend block over a coroutine scope that, by switchId, runs a delayed or synchronous
 * task built from the host's source and stored delay on that source's dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedFetchLambda(
    private val host: CoroutineStateHolder,
    private val delayMillis: Long,
    private val switchId: Int
) : suspend (CoroutineScope) -> Unit {
    // Runs the selected task on the source's own context.
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only 0 selects DelayedTask; every other id, negatives included, runs SyncTaskCoroutine.
        when (switchId) {
            0 -> {
                val repo = host.source
                CoroutineLauncher.withContext(repo.dispatcher, DelayedTask(repo, delayMillis, null, 7))
            }
            else -> {
                val repo = host.source
                CoroutineLauncher.withContext(repo.dispatcher, SyncTaskCoroutine(repo, delayMillis))
            }
        }
    }
}
