package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * DelayedTask case 5 on its own (PlaylistAction2's remove): the removal runs on the source
 * service's dispatcher, then "Playlist removed" is posted. The other arguments keep the merged
 * class's order.
 */
class PlaylistRemoveTask(
    private val observer: PlaylistController,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val worker = observer.sync
        withContext(worker.dispatcher, PlaylistRemoval(worker, id, null, 0))
        observer.logger.log("Playlist removed")
    }
}
