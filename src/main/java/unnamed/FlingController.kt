/*
 * Turns mouse-wheel pointer events into animated scrolls and a final fling velocity.
 * offerWheelEvent scales each event's scroll delta by the platform scroll factor. It queues the
 * delta on wheelEvents only when the scrollable can move that way. scrollByWheel takes a delta
 * plus everything already queued and feeds both velocity trackers. It then animates the distance
 * through userScroll with WheelScrollAnimation and passes the resulting velocity to
 * onScrollStopped. The animation shares the pending, remaining and animationState refs with
 * awaitNextDelta, which swaps in a later delta so one running scroll can continue with new input.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

class FlingController(
    scrollingLogic: ScrollFlingController,
    val scrollConfig: VerticalControlImpl,
    onScrollStopped: DataStoreManager,
    density: Density,
) : InputBinding(scrollingLogic, onScrollStopped, density) {
    var scrollJob: WheelScrollJob? = null
    /**
     * Unlimited capacity means trySend in offerWheelEvent never fails for a full buffer; deltas
     * wait here until scrollByWheel or awaitNextDelta reads them.
     */
    val wheelEvents: Channel<WheelScrollDelta> = Channel(Channel.UNLIMITED)

    /**
     * Reversal is applied on the way in and undone on the way out, so the caller gets the consumed
     * amount with the same sign convention as the delta it passed.
     */
    fun scrollBy(scope: FlingScope, delta: Float): Float {
        val logic = scrollingLogic
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val target = scope.scrollingLogic
        return logic.toFloat(
            logic.reverseOffsetIfNeeded(
                target.dispatchScroll(target.scrollScope, offset, NestedScrollSource.UserInput)
            )
        )
    }

    /**
     * Returns early when the merged distance is about zero, so neither the animation nor
     * onScrollStopped runs.
     */
    suspend fun scrollByWheel(
        scrollingLogic: ScrollFlingController,
        delta: WheelScrollDelta,
        threshold: Float,
        maxSpeed: Float,
    ) {
        val trackers = velocityTrackers
        // The delta, distance and animation state are held in refs so that WheelScrollAnimation
        // and awaitNextDelta can replace them while the animation runs.
        val pending = Ref.ObjectRef<WheelScrollDelta>()
        pending.element = delta
        trackers.first.addDataPoint(delta.uptimeMillis, delta.offset.x)
        trackers.second.addDataPoint(delta.uptimeMillis, delta.offset.y)
        // Fold in whatever is already queued before starting the scroll.
        val queued = sumOrNull(wheelEvents)
        // Queued deltas are combined with the current one, so a burst of wheel notches becomes one
        // animation instead of one per notch.
        if (queued != null) {
            trackers.first.addDataPoint(queued.uptimeMillis, queued.offset.x)
            trackers.second.addDataPoint(queued.uptimeMillis, queued.offset.y)
            pending.element = pending.element.merge(queued)
        }
        val remaining = Ref.FloatRef()
        remaining.element = scrollingLogic.toFloat(scrollingLogic.reverseOffsetIfNeeded(pending.element.offset))
        if (ScrollMath.isAboutZero(remaining.element)) {
            return
        }
        val animationState = Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>()
        animationState.element = AnimationState(0.0F)
        // userScroll suspends until WheelScrollAnimation finishes, so the trackers read below
        // include any deltas added by awaitNextDelta.
        userScroll(WheelScrollAnimation(remaining, animationState, pending, threshold, this, maxSpeed, scrollingLogic, null))
        // A limit of Float.MAX_VALUE leaves the tracked velocity unclamped.
        var velocity = Velocity(
            trackers.first.calculateVelocity(Float.MAX_VALUE),
            trackers.second.calculateVelocity(Float.MAX_VALUE),
        )
        if (velocity == Velocity.Zero) {
            // No tracked velocity: derive one from the remaining distance.
            val speed = min(abs(remaining.element) / 100.0F, maxSpeed)
            val fallback = scrollingLogic.reverseIfNeeded(Math.signum(remaining.element)) * speed * 1000.0F
            velocity = if (fallback == 0.0F) {
                Velocity.Zero
            } else if (scrollingLogic.orientation == Orientation.Horizontal) {
                Velocity(fallback, 0.0F)
            } else {
                Velocity(0.0F, fallback)
            }
        }
        onScrollStopped.invoke(velocity)
    }

    fun offerWheelEvent(event: PointerEvent): Boolean {
        val density = this.density
        val viewConfiguration = scrollConfig.viewConfiguration as ViewConfiguration
        val sdkInt = Build.VERSION.SDK_INT
        // Above API 26 the view's scaled factors are used; otherwise one wheel unit is 64 dp. At
        // density 2, a y delta of 1 becomes -128. The negation gives the wheel delta the opposite
        // sign in scroll offsets.
        val verticalFactor = -(if (sdkInt > 26) {
            ViewConfigurationApi26.scaledVerticalScrollFactor(viewConfiguration)
        } else {
            with(density) { 64.dp.toPx() }
        })
        val horizontalFactor = -(if (sdkInt > 26) {
            ViewConfigurationApi26.scaledHorizontalScrollFactor(viewConfiguration)
        } else {
            with(density) { 64.dp.toPx() }
        })
        val changes = event.changes
        var total = Offset.Zero
        for (index in 0 until changes.size) {
            total += changes[index].scrollDelta
        }
        val scaled = Offset(total.x * horizontalFactor, total.y * verticalFactor)
        val logic = scrollingLogic
        val axisDelta = logic.axisValue(logic.reverseOffsetIfNeeded(scaled))
        var canScroll = false
        // A zero delta on the scroll axis leaves canScroll false, so the event is not queued.
        if (axisDelta != 0.0F) {
            val state = logic.scrollableState
            // After reversal, a positive delta means forward, so only the edge being scrolled
            // toward is checked.
            canScroll = if (axisDelta > 0.0F) state.canScrollForward() else state.canScrollBackward()
        }
        if (canScroll) {
            val delta = WheelScrollDelta(scaled, event.changes.last().uptimeMillis, false)
            return wheelEvents.trySend(delta).isSuccess
        }
        // If nothing was queued, the result falls back to the base class's defaultConsumed.
        return defaultConsumed
    }

    companion object {
        @JvmStatic
        suspend fun awaitNextDelta(
            controller: FlingController,
            pending: Ref.ObjectRef<WheelScrollDelta>,
            remaining: Ref.FloatRef,
            scrollingLogic: ScrollFlingController,
            animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout returns false at once, without waiting on the channel.
            if (timeoutMillis < 0L) {
                return false
            }
            // A timeout yields null, which returns false and ends the wait for further input.
            val next = withTimeoutOrNull(timeoutMillis, NextWheelEvent(10, null, controller)) as WheelScrollDelta?
                ?: return false
            val immediate = pending.element.immediate
            // The new delta replaces the pending one rather than merging with it; only the
            // immediate flag carries over.
            pending.element = WheelScrollDelta(next.offset, next.uptimeMillis, immediate)
            remaining.element = scrollingLogic.axisValue(scrollingLogic.reverseOffsetIfNeeded(next.offset))
            // A fresh state at 0 makes the new distance animate from its start.
            animationState.element = AnimationState(0.0F)
            val trackers = controller.velocityTrackers
            trackers.first.addDataPoint(next.uptimeMillis, next.offset.x)
            trackers.second.addDataPoint(next.uptimeMillis, next.offset.y)
            // The caller continues only when the new delta has a meaningful distance on the scroll
            // axis.
            return !ScrollMath.isAboutZero(remaining.element)
        }

        // Merges every delta currently available in the channel, or returns null if there is none.
        @JvmStatic
        fun sumOrNull(channel: Channel<WheelScrollDelta>): WheelScrollDelta? {
            val events = iterator<WheelScrollDelta>(PollingSequenceBlock(2, null, ChannelPoll(channel, 0)))
            var sum: WheelScrollDelta? = null
            while (events.hasNext()) {
                var next = events.next()
                // The first delta is taken as is; each later one is merged into the running sum in
                // arrival order.
                if (sum != null) {
                    next = sum.merge(next)
                }
                sum = next
            }
            return sum
        }
    }
}
