/*
 * Runs the scroll logic's fling behaviour inside the given scroll scope, starting from the
 * available velocity on the orientation's axis. It then writes the velocity the fling leaves over
 * back into result on that axis.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref

class SizeAnimator(
    private val logic: ScrollLogic,
    private val result: Ref.ObjectRef<Velocity>,
    private val available: Velocity,
) {

    suspend fun animate(scope: ScrollScope) {
        val wrapper = LogicScrollScope(logic, scope)
        val fling = logic.flingBehavior
        val velocity = result.element
        val initial = logic.applyDirection(
            if (logic.orientation == Orientation.Horizontal) available.x else available.y
        )
        val consumed = fling.performFling(wrapper, initial)
        // applyDirection is applied on both sides of the fling, so the stored value uses the same
        // direction as available.
        val left = logic.applyDirection(consumed)
        // Only the axis of the scroll orientation is replaced.
        result.element = if (logic.orientation == Orientation.Horizontal) {
            velocity.copy(x = left)
        } else {
            velocity.copy(y = left)
        }
    }
}
