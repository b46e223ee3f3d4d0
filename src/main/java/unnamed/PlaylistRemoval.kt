package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes one source: its row, its channels, films and series, then rebuilds the search index
 * without them (run on the service's dispatcher by DelayedTask cases 5 and 10). [kind] is the
 * merged lambda's case; the removal is its only one.
 */
class PlaylistRemoval(
    private val worker: ProviderService,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        worker.context.deleteById(id)
        worker.settings.deleteBySource(id)
        worker.credentialsStore.deleteVodBySource(id)
        worker.accountStore.runRebuild()
    }
}
