@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * This runs LayoutCalls.combine once with the captured arguments, and has a single suspension
 * point.
 */
class DelayedCallCoroutine(
    val repository: LayoutUtils,
    val requestId: Long,
    val flags: Int,
    val tag: String,
    val startMillis: Long,
    val intervalMillis: Long,
    continuation: Continuation<Any?>?,
) : SuspendLambdaBase(1, continuation), Lambda1 {
    var label = 0

    /**
     * Each run gets a fresh instance carrying the same arguments, so label starts at 0.
     */
    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        val startMillis = this.startMillis
        val intervalMillis = this.intervalMillis
        return DelayedCallCoroutine(repository, requestId, flags, tag, startMillis, intervalMillis, completion)
    }

    override fun invoke(arg: Any?): Any? {
        return (create(arg as Continuation<Any?>) as DelayedCallCoroutine).invokeSuspend(Result.success(Unit))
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
            // label is set before the call so that a resume after suspension takes the label 1
            // branch and finishes.
            this.label = 1
            val outcome = LayoutCalls.combine(repository, requestId, flags, tag, startMillis, intervalMillis, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
