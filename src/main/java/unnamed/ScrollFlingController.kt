package unnamed

import android.view.View
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollFlingController(
    var scope: ScrollableTarget,
    var scrollContext: OverscrollHandler?,
    var flingState: FlingHandler?,
    var orientation: Orientation,
    var reversed: Boolean,
    var scrollDispatcher: ScrollDispatcher,
    val nestedScroll: ScrollNode,
    val scrollListener: ScrollObserver
) {

    var isAnimating: Boolean = false
    var ticks: Int = 1
    var springState: ScrollSession = ScrollDefaults.noOpScope
    val label: NestedScope = NestedScope(this)
    val layoutNode: ControllerCallback = ControllerCallback(16, this)

    /**
     * Runs the fling for velocity [h] with default priority and returns the velocity left over.
     */
    suspend fun animateSettle(h: Long): Any {
        val remaining = LongHolder()
        remaining.value = h
        // isAnimating is true only while the settle runs. Finally resets it even when the block
        // throws or is cancelled.
        isAnimating = true
        try {
            runWithPriority(ScrollPriority.Default, SettleLambda(this, remaining, h, null))
        } finally {
            isAnimating = false
        }
        // Returns whatever remaining holds after the settle; it starts at h.
        return Duration2(remaining.value)
    }

    /**
     * Flings with [delta] projected on the scroll axis, through the overscroll handler when the
     * target can scroll, otherwise directly.
     */
    fun animateScroll(delta: Long, relative: Boolean, n: SuspendLambda): Any {
        // When relative is true and a FlingHandler is set, nothing is flung and Unit is returned.
        if (!relative || flingState !is FlingHandler) {
            val orientation = if (this.orientation == Orientation.Horizontal) 1 else 2
            val delta2 = Duration2.copy(delta, 0f, 0f, orientation)
            val processed = PlayerProcess(this, null)
            val handler = scrollContext
            // The overscroll handler is only used when the target can scroll in at least one
            // direction. Otherwise the fling is applied directly.
            if (handler != null && (scope.canScrollForward() || scope.canScrollBackward())) {
                val outcome = handler.applyToFling(delta2, processed, n)
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
            } else {
                val direct = PlayerProcess(this, n)
                direct.velocity = delta2
                val outcome = direct.invokeSuspend(Unit)
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
            }
        }
        return Unit
    }

    /**
     * Lets the parent pre-scroll, scrolls [session] along the axis, notifies the host view's
     * scroll listeners and dispatches the post-scroll; returns the total consumed delta.
     */
    fun consumeScrollDelta(session: ScrollSession, i: Long, k: Int): Long {
        val connection = scrollDispatcher.connection
        val parent = connection?.parentConnection()
        // The parent pre-scrolls first, the session takes the rest, and the leftover goes to
        // post-scroll. Example: with i 10 and the parent taking 3, d is 7. If the session uses 5,
        // then 2 is offered to postScroll, and the result is 3 + 5 + postConsumed.
        val preConsumed = if (parent != null) parent.preScroll(k, i) else 0L
        val d = RangeUtils.minus(i, preConsumed)
        // Reversal is applied before and after scrollBy. The session sees flipped input, and the
        // consumed amount comes back in the caller's direction.
        val e = negateIfReversed(
            toAxisVector(
                session.scrollBy(
                    toAxisFloat(
                        negateIfReversed(
                            if (this.orientation == Orientation.Horizontal) {
                                RangeUtils.copy(1, d, 0.0f)
                            } else {
                                RangeUtils.copy(2, d, 0.0f)
                            }
                        )
                    )
                )
            )
        )
        val node = nestedScroll
        if (node.isAttached) {
            val view: View = NodeViews.requireHostView(node) as ComposeHostView
            val viewTreeObserver = view.viewTreeObserver
            try {
                // The reflected method is cached in a static field, so the lookup runs only until
                // it first succeeds. Any exception just skips the notification.
                var method: Method? = ComposeHostView.dispatchScrollChangedMethod
                if (method == null) {
                    method = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    ComposeHostView.dispatchScrollChangedMethod = method
                }
                method.invoke(viewTreeObserver)
            } catch (e2: Exception) {
                // Notifying scroll listeners is best effort
            }
        }
        val left = RangeUtils.minus(d, e)
        val postConsumed = scrollDispatcher.postScroll(k, e, left)
        return RangeUtils.plus(RangeUtils.plus(preConsumed, e), postConsumed)
    }

    /**
     * Applies the reversed orientation flag to a [Float] value by negating it.
     */
    fun reverseIfNeeded(f: Float): Float {
        return if (reversed) f * -1.0f else f
    }

    /**
     * Negates a packed offset when [reversed] is true.
     */
    fun negateIfReversed(l: Long): Long {
        return if (reversed) {
            RangeUtils.times(l, -1f)
        } else l
    }

    /**
     * Runs [dr] inside a scroll of [scope] with priority [i].
     */
    suspend fun runWithPriority(i: ScrollPriority, dr: Function2<Any?, Any?, Any?>) {
        scope.scroll(i, ScrollBlockLambda(this, dr, null, 20))
    }

    /**
     * Extracts the component of a packed offset that lies on the scroll axis.
     */
    fun toAxisFloat(l: Long): Float {
        // A packed offset holds x in the high 32 bits and y in the low 32 bits, each as raw float
        // bits.
        return if (orientation == Orientation.Horizontal) Float.fromBits((l shr 32).toInt()) else {
            Float.fromBits((l and 0xffffffffL).toInt())
        }
    }

    /**
     * Converts a [Float] value to a packed offset on the scroll axis.
     */
    fun toAxisVector(f: Float): Long {
        if (f == 0.0f) return 0L
        return if (orientation == Orientation.Horizontal) {
            (f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
        } else {
            val zeroBits = 0f.toRawBits().toLong()
            (f.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
        }
    }

    /**
     * Returns the component of [l] along its dominant axis when that axis is the scroll axis,
     * otherwise 0.
     */
    fun selectAxisComponent(l: Long): Float {
        val yBits = (l and 0xffffffffL).toInt()
        val abs = Math.abs(Float.fromBits(yBits))
        val xBits = (l shr 32).toInt()
        val atan2 = Math.atan2(abs.toDouble(), Math.abs(Float.fromBits(xBits)).toDouble()).toFloat().toDouble()
        // An angle of 45 degrees or more means y dominates, and a tie counts as vertical. Example:
        // (3, 4) is about 53 degrees, giving 4 when vertical and 0 when horizontal.
        return if (atan2 >= Math.PI / 4) {
            if (orientation == Orientation.Vertical) Float.fromBits(yBits) else 0f
        } else {
            if (orientation == Orientation.Horizontal) Float.fromBits(xBits) else 0f
        }
    }
}
