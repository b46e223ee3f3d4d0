/*
 * Runs one of four suspend routines chosen by caseId, with argument holding the branch's target
 * and receiver its scope. Case 0 writes a tracked pointer's id and position into a shared object,
 * case 1 handles one press and release, and case 2 reports readiness on every event without
 * ending. The else branch yields a view and then its descendants.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

class ViewCoroutine(
    private val caseId: Int,
    private val argument: Any,
) : suspend (Any?) -> Any? {
    /**
     * argument and receiver are cast according to caseId, so a mismatched pair throws
     * ClassCastException.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                val continuationBase = argument as ContinuationBase
                val scope = receiver as NodeDensityScope
                val first = scope.awaitFirstResult()
                // The first result sets the tracked id and position before the event loop starts.
                continuationBase.pointerId = first.id
                continuationBase.position = first.position
                // Follow the tracked pointer, else any other pressed one, until none is pressed
                while (true) {
                    val event = scope.awaitNextEvent()
                    val pressed = event.changes.filter { it.pressed }
                    // If the tracked pointer lifted, tracking moves to the first pointer still
                    // pressed; for example, tracking 3 with 3 lifted and 5 pressed moves tracking
                    // to 5.
                    val pv = pressed.firstOrNull { sameId(it.id, continuationBase.pointerId) }
                        ?: pressed.firstOrNull()
                    if (pv != null) {
                        continuationBase.pointerId = pv.id
                        continuationBase.position = pv.position
                    }
                    if (pressed.isEmpty()) {
                        // -1 marks that no pointer is tracked once every pointer is up.
                        continuationBase.pointerId = -1L
                        return Unit
                    }
                }
            }
            1 -> {
                val callback = argument as Predicate2
                val scope = receiver as NodeDensityScope
                val pv = scope.awaitPress()
                // The press is consumed before the callback sees its position, and a returned
                // release is consumed as well, while a null release is skipped.
                pv.consume()
                callback.invoke(pv.position)
                scope.awaitRelease(EventPass.Main)?.consume()
            }
            2 -> {
                val callback = argument as BooleanCallback
                val scope = receiver as NodeDensityScope
                while (true) {
                    val fv = scope.awaitEvent(EventPass.Initial)
                    // The callback receives true while not all are ready; the loop only stops
                    // through cancellation or an exception.
                    callback.invoke(!fv.isAllReady())
                }
            }
            else -> {
                val view = argument as View
                val scope = receiver as ViewTreeScope
                // A plain View yields only itself, while a ViewGroup also passes its direct
                // children's iterator to DescendantIterator.
                scope.yieldView(view)
                if (view is ViewGroup) {
                    scope.yieldAll(DescendantIterator(view.children.iterator()))
                }
            }
        }
        return Unit
    }
}
