/*
 * Runs a decay animation as a resumable suspend lambda, starting at 0 with the given velocity and
 * handing each frame to a block built from the sink and the session value. The label field holds
 * the state: 0 starts the animation, 1 finishes after a resume, and any other value is reported as
 * an illegal state.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlingAnimationLambda(
    val velocity: Float,
    val decay: AnimSpec,
    val sink: FloatHolder,
    completion: Continuation<Any>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(session: Any?, completion: Continuation<Any>?): Continuation<Any> {
        val lambda = FlingAnimationLambda(velocity, decay, sink, completion)
        // The session is kept in value so that invokeSuspend can pass it to the per-frame block.
        lambda.value = session
        return lambda
    }

    override fun invoke(session: Any?, continuation: Any?): Any? {
        return (create(session, continuation as Continuation<Any>?) as FlingAnimationLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            val block = ComposeLambda(sink, value, 23)
            // The label is set before the call, so a resume after suspension takes the completion
            // path.
            label = 1
            val outcome = AnimationRunner.animate(0.0f, velocity, decay, block, this, 4)
            if (outcome !== COROUTINE_SUSPENDED) return Unit
            return COROUTINE_SUSPENDED
        } else if (label != 1) {
            Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        return Unit
    }
}
