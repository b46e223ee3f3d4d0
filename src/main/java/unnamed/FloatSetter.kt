/*
 * Animates scope.animator to target with AnimationSpecs.DEFAULT_SPEC as a one-argument resumable
 * suspend lambda and returns the unit value once the animation has finished.
 */
package unnamed

class FloatSetter(
    val scope: SettingsScope,
    val target: Float,
    continuation: SuspendContinuation?
) : OnboardingState(1, continuation), AndroidVersion {

    /**
     * Resume point: 0 before animateTo is called and 1 after it; any other value raises the
     * illegal-state error.
     */
    var label: Int = 0

    override fun create(completion: SuspendContinuation): SuspendContinuation {
        return FloatSetter(scope, target, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as SuspendContinuation) as FloatSetter).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val animator = scope.animator
            // The label is set before animateTo, so resuming after a suspension skips to the
            // return; throwOnFailure rethrows a failed or cancelled animation.
            this.label = 1
            val outcome = animator.animateTo(AnimationSpecs.DEFAULT_SPEC, target, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
