/*
 * Collects drag events from the node's channel in a loop: it waits for a DragStarted, then feeds
 * each following DragDelta to the node's drag state under user-input priority, and reports the
 * ending stop or cancel to the node.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

internal class FlowCollectorJob(
    private val node: DragGestureNode
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        while (coroutineScope.isActive) {

            // A null channel gives null here, which the check below skips.
            var event: DragEvent? = node.channel?.receive()
            val started = event
            if (started !is DragStarted) continue
            node.processDragStart(started)

            try {
                // Feeds deltas until the drag stops or is cancelled
                val forEachDelta: suspend ((DragDelta) -> Unit) -> Unit = { processDelta ->
                    while (event !is DragStopped && event !is DragCancelled) {
                        (event as? DragDelta)?.let(processDelta)
                        event = node.channel?.receive()
                    }
                }

                // Returns once the delta loop ends, so event then holds the DragStopped or
                // DragCancelled that ended it.
                node.dragState.drag(MutatePriority.UserInput) {
                    forEachDelta { delta -> dragBy(delta.delta) }
                }

                val last = event
                if (last is DragStopped) {
                    node.processDragStop(last)
                } else if (last is DragCancelled) {
                    node.processDragCancel()
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation mid-drag is reported as a cancelled drag.
                node.processDragCancel()
            }
        }
    }
}
