/*
 * Records the constraints of each measure pass and serves them to Coil as the image size. A size()
 * call made while the stored constraints are zero parks its continuation in a list.
 * setValueAndNotify, called from measure, resumes that whole list once a pass brings non-zero
 * constraints.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NestedScrollHandler : SizeResolver, LayoutModifier {

    private var scrollValue = Constraints(0L)
    private var parkedContinuations = ArrayList<Continuation<Unit>>()

    /**
     * Constraints are stored before the child is measured, so parked size() calls resume with the
     * same constraints the child gets. The layout takes the child's size and places the child at
     * the origin.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        setValueAndNotify(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    fun setValueAndNotify(value: Constraints) {
        scrollValue = value
        if (!value.isZero) {
            // The list is swapped out before resuming, so each waiter's finally block removes
            // itself from the fresh list rather than the one being iterated.
            val wasWaiting = parkedContinuations
            if (wasWaiting.isNotEmpty()) {
                parkedContinuations = ArrayList()
                for (waiter in wasWaiting) waiter.resume(Unit)
            }
        }
    }

    override suspend fun size(): Size {
        // Suspends until the first measure pass with non-zero constraints.
        if (scrollValue.isZero) {
            var waiter: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    waiter = continuation
                    parkedContinuations.add(continuation)
                }
            } finally {
                // Removal covers cancellation. After a normal resume the waiter is no longer in
                // the current list, and nothing is removed.
                parkedContinuations.remove(waiter)
            }
        }
        val snapshot = scrollValue
        val maxWidth = snapshot.maxWidth
        // Int.MAX_VALUE marks an unbounded side. For example, maxWidth 1080 with an unbounded
        // height gives Size(Dimension(1080), Dimension.Undefined).
        val width = if (maxWidth != Int.MAX_VALUE) Dimension(maxWidth) else Dimension.Undefined
        val maxHeight = snapshot.maxHeight
        val height = if (maxHeight != Int.MAX_VALUE) Dimension(maxHeight) else Dimension.Undefined
        return Size(width, height)
    }
}
