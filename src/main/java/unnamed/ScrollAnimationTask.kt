/*
 * Runs as a two-argument resumable suspend lambda. invokeSuspend builds a DecayAnimation from the
 * animation state's current value and velocity, and a FrameHandler that receives lastValue,
 * callback, remaining and config. A normal end returns remaining.value. A CancellationException
 * during the run or on resume is caught, and the animation's current velocity is then stored in
 * remaining and returned.
 */
package unnamed

import java.util.concurrent.CancellationException

/** Runs a decay animation for a fling and returns the velocity that was not consumed. */
class ScrollAnimationTask(
    val initialVelocity: Float,
    val config: ScrollConfig,
    val callback: ScrollCallback,
    continuation: SuspendContinuation?
) : OnboardingState(2, continuation), TwoArgFunction {

    /**
     * Kept in fields so they survive the suspension, because both are needed on resume and after a
     * cancellation.
     */
    lateinit var remaining: ScrollResult
    lateinit var animation: ScrollAnimation
    /**
     * Resume point: 0 before the animation starts and 1 while it runs; any other value raises the
     * illegal-state error.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val config = this.config
        val callback = this.callback
        return ScrollAnimationTask(initialVelocity, config, callback, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as SuspendContinuation) as ScrollAnimationTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val remaining: ScrollResult
        val animation: ScrollAnimation
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            animation = this.animation
            remaining = this.remaining
            try {
                // A CancellationException from the finished run is caught and falls through to the
                // velocity capture; other failures propagate.
                ResultChecks.throwOnFailure(result)
                return remaining.value
            } catch (e: CancellationException) {
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val velocity = initialVelocity
            // Velocities of magnitude 1 or less are returned unchanged without animating, e.g. 0.5
            // gives 0.5; NaN also returns here, because the comparison is false.
            if (!(Math.abs(velocity) > 1.0f)) {
                return velocity
            }
            remaining = ScrollResult()
            remaining.value = velocity
            val lastValue = ScrollResult()
            animation = AnimationFactory.stateOf(velocity, 28)
            try {
                val config = this.config
                val decaySpec = config.decaySpec
                val callback = this.callback
                val onFrame = FrameHandler(lastValue, callback, remaining, config, 3)
                this.remaining = remaining
                this.animation = animation
                // The label is set before runAnimation, so a resume enters the label-1 branch.
                this.label = 1
                val currentValue = animation.valueState.value
                val currentVelocity = animation.velocity
                val converter = AnimationFactory.FLOAT_CONVERTER
                var outcome = Animations.runAnimation(animation, DecayAnimation(decaySpec, converter, currentValue, currentVelocity), Long.MIN_VALUE, onFrame, this)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // Any result that is not the suspension marker is treated as the unit value, so a
                // run that finishes at once returns remaining.value directly.
                if (outcome != suspended) {
                    outcome = UnitValue.INSTANCE
                }
                if (outcome == suspended) {
                    return suspended
                }
                return remaining.value
            } catch (e: CancellationException) {
            }
        }
        // Cancelled: keep the velocity the animation had reached.
        remaining.value = (animation.typeConverter.convertFromVector.invoke(animation.velocity) as Number).toFloat()
        return remaining.value
    }
}
