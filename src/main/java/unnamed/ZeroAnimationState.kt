/*
 * Moves a float value toward zero one frame at a time with a vectorized motion spec, until it is
 * within 0.01, then runs one more frame if it is not exactly zero. Only one run may be active at a
 * time.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimationState(spec: MotionSpec) {
    var isRunning = false
        private set

    var value = 0f

    val vectorizedSpec: VectorizedSpec = spec.vectorize(Converters.FLOAT)

    var lastFrameTimeNanos = Long.MIN_VALUE

    var velocityVector: Vector1 = zeroVector

    suspend fun animateTo(
        callback: UpdateCallback,
        afterFrame: () -> Unit
    ) {
        if (isRunning) {
            Checks.failState("animateToZero called while previous animation is running")
        }
        // A missing duration scale counts as 1; a scale of 0 ends the loop after one frame.
        val scaleFactor = coroutineContext[ContextKeys.DURATION_SCALE]?.scaleFactor ?: 1.0f
        isRunning = true
        try {
            // A value such as 0.005 skips this loop and goes straight to the final frame.
            while (!isNearZero(value)) {
                FrameClocks.clockOf(coroutineContext).awaitFrame(FrameStep(this, scaleFactor, callback))
                afterFrame()
                // With animations disabled, stop after a single frame
                if (scaleFactor == 0.0f) {
                    break
                }
            }

            if (abs(value) != 0.0f) {
                FrameClocks.clockOf(coroutineContext).awaitFrame(FrameAction(this, callback, 10))
                afterFrame()
            }
        } finally {
            // Restoring the initial values lets the next run start like a fresh instance, even
            // after cancellation.
            lastFrameTimeNanos = Long.MIN_VALUE
            velocityVector = zeroVector
            isRunning = false
        }
    }

    private companion object {
        val zeroVector = Vector1(0.0f)

        fun isNearZero(value: Float) = abs(value) < 0.01f
    }
}
