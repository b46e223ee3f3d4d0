/*
 * Drives a stepped scroll toward the value held in target and repeats while a shared flag asks for
 * another pass. Each pass measures the gap between target and the current animated value. A gap
 * that is large enough, when immediate snapping is off, is crossed by one scroll of maxStep
 * followed by a tween animation to target. Smaller gaps, or any gap when snapping is on, are
 * scrolled in a single call. Both paths then wait, through FlingController.awaitNextStep, for any
 * further target change.
 */
package unnamed

internal class ScrollAnimationCoroutine(
    private val target: FloatRef,
    private val scrollState: FlowState,
    private val flowState: FlowState,
    private val maxStep: Float,
    private val flingController: FlingController,
    private val stepSize: Float,
    private val scrollFling: ScrollFlingController
) {

    suspend fun ScrollScope.invoke() {
        val scope = this
        // Shared with the step callback, which may request another pass.
        val flag = BooleanRef()
        flag.value = true
        while (flag.value) {
            flag.value = false
            // Both values are read as Numbers each pass because target may have moved while the
            // previous animation or wait ran.
            val remaining = target.value - ((scrollState.value as AnimatedValue).valueState.value as Number).toFloat()
            if (!(flowState.value as ScrollSettings).snapImmediately && !(Math.abs(remaining) < maxStep)) {
                // Moves exactly one maxStep in the direction of the gap, and the stored animated
                // value is advanced by the same amount so the tween starts from the scrolled
                // position.
                val diff = Math.signum(remaining) * maxStep
                flingController.scrollBy(scope, diff)
                val current = scrollState.value as AnimatedValue
                val updated = CoroutineLauncher.copyWithValue(current, (current.valueState.value as Number).toFloat() + diff)
                scrollState.value = updated
                // Duration is the remaining gap divided by stepSize, rounded and capped at 100.
                // For example, target 500, updated value 150 and stepSize 10 give 35.
                var duration = MathUtils.roundToInt(
                    Math.abs(target.value - (updated.valueState.value as Number).toFloat()) / stepSize
                )
                if (duration > 100) {
                    duration = 100
                }
                val animation = scrollState.value as AnimatedValue
                val targetValue = target.value
                val onStep = StepCallback(flingController, flowState, target, scrollFling, flag, 5)
                val lastValue = FloatRef()
                lastValue.value = (animation.valueState.value as Number).toFloat()
                AnimationRunner.animateTo(
                    animation,
                    targetValue,
                    AnimationSpecs.tween(duration, 2, Easings.scrollEasing),
                    FrameCallback(lastValue, flingController, scope, onStep, 7)
                )
                // If the callbacks did not already request another pass, the wait is shortened by
                // the animation time, so the example duration of 35 leaves a wait of 15.
                if (!flag.value) {
                    flag.value = FlingController.awaitNextStep(
                        flingController, flowState, target, scrollFling, scrollState, 50L - duration
                    )
                }
            } else {
                flingController.scrollBy(scope, remaining)
                flag.value = FlingController.awaitNextStep(
                    flingController, flowState, target, scrollFling, scrollState, 50L
                )
            }
        }
    }
}
