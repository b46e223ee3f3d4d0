/*
 * Wraps one suspending call to LayoutCalls.combine as a single-argument suspend lambda that yields
 * Unit; the request id, flags, tag, start and interval are fixed at construction.
 */
package unnamed

class DelayedCallCoroutine(
    val repository: LayoutUtils,
    val requestId: Long,
    val flags: Int,
    val tag: String,
    val startMillis: Long,
    val intervalMillis: Long,
    continuation: CoroutineContinuation?,
) : SuspendLambdaBase(1, continuation), Lambda1 {
    var label = 0

    /**
     * create copies every constructor value onto a new instance bound to completion, and invoke
     * runs that copy, so invoke never advances this instance's label.
     */
    override fun create(completion: CoroutineContinuation): CoroutineContinuation {
        val startMillis = this.startMillis
        val intervalMillis = this.intervalMillis
        return DelayedCallCoroutine(repository, requestId, flags, tag, startMillis, intervalMillis, completion)
    }

    override fun invoke(arg: Any?): Any? {
        return (create(arg as CoroutineContinuation) as DelayedCallCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            // label is set to 1 before the call, so a later resume goes to the branch that only
            // checks the result for failure and finishes.
            this.label = 1
            val outcome = LayoutCalls.combine(repository, requestId, flags, tag, startMillis, intervalMillis, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
