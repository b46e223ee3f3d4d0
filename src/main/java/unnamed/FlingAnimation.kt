/*
 * Passes the distance, negated unless reverse is set, with a spring spec to
 * AnimationRunner.animateTo for the target.
 */
package unnamed

class FlingAnimation(
    private val target: AnimationTarget,
    private val reverse: Boolean,
    private val distance: Float,
) {
    suspend fun run() {
        val velocity = if (!reverse) -distance else distance
        val spec = AnimationSpecs.spring(0.0f, null, 7)
        AnimationRunner.animateTo(target, velocity, spec)
    }
}
