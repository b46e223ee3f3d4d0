@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Animates scope.animator to target with the default spec and completes with Unit.
 */
class FloatSetter(
    val scope: SettingsScope,
    val target: Float,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), AndroidVersion {

    var label: Int = 0

    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        return FloatSetter(scope, target, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as Continuation<Any?>) as FloatSetter).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val animator = scope.animator
            // The label is set before animateTo, so a suspended animation resumes at label 1. A
            // failed or cancelled animation then surfaces through getOrThrow.
            this.label = 1
            val outcome = animator.animateTo(AnimationSpecs.DEFAULT_SPEC, target, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
