/*
 * Runs ManagerRetry.run once per frame while a controller flag stays true. It starts only when
 * enabledState is set, controller.value is true and manager.value is false, and it waits one frame
 * before the first run. Fields hold the loop's locals across each awaitFrame suspension, and label
 * 1 resumes straight into the loop.
 */
package unnamed

class PollingRetryCoroutine(
    val enabledState: Boolean,
    val controller: StateHolder,
    val manager: StateHolder,
    val scope: ManagerRetry,
    continuation: CoroutineContinuation?,
) : SuspendLambdaBase(2, continuation), Lambda2 {
    /**
     * These fields copy invokeSuspend's locals before each suspension, so a resume continues with
     * the same target and attempt count.
     */
    var activeState: StateHolder? = null
    var target: ManagerRetry? = null
    var maxAttempts = 0
    var attempt = 0
    var label = 0
    var coroutineScope: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val manager = this.manager
        val scope = this.scope
        val lambda = PollingRetryCoroutine(enabledState, controller, manager, scope, completion)
        lambda.coroutineScope = value
        return lambda
    }

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return (create(arg0 as ScopeContext?, arg1 as CoroutineContinuation) as PollingRetryCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineScope = this.coroutineScope
        val label = this.label
        var attempt: Int
        val maxAttempts: Int
        val target: ManagerRetry
        val activeState: StateHolder
        if (label != 0) {
            if (label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            attempt = this.attempt
            maxAttempts = this.maxAttempts
            target = this.target!!
            activeState = this.activeState!!
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            if (!enabledState) {
                return UnitValue.INSTANCE
            }
            activeState = controller
            // manager is checked only here; once the loop runs, only controller can stop it.
            if (!(activeState.value as Boolean) || (manager.value as Boolean)) {
                return UnitValue.INSTANCE
            }
            attempt = 0
            maxAttempts = 30
            target = scope
            if (attempt >= maxAttempts) {
                return UnitValue.INSTANCE
            }
            val callback = FrameCallback(1)
            this.coroutineScope = coroutineScope
            this.activeState = activeState
            this.target = target
            this.maxAttempts = maxAttempts
            this.attempt = attempt
            this.label = 1
            val awaited = FrameClocks.of(context).awaitFrame(callback, this)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (awaited === suspended) {
                return suspended
            }
        }
        var awaited: Any?
        var suspended: SuspendMarker
        // On each frame the loop stops if controller has turned false, calls run, and stops once
        // attempt reaches 30. Counting starts at 0, so at most 30 runs happen, the last one
        // raising attempt to 30. A throw from run is caught and still counts as an attempt.
        do {
            if (!(activeState.value as Boolean)) {
                return UnitValue.INSTANCE
            }
            try {
                ManagerRetry.run(target)
            } catch (e: Throwable) {
            }
            if (++attempt >= maxAttempts) {
                return UnitValue.INSTANCE
            }
            // label 1 is set before awaiting, so the resume restores these fields and enters the
            // loop again.
            val callback = FrameCallback(1)
            this.coroutineScope = coroutineScope
            this.activeState = activeState
            this.target = target
            this.maxAttempts = maxAttempts
            this.attempt = attempt
            this.label = 1
            awaited = FrameClocks.of(context).awaitFrame(callback, this)
            suspended = SuspendMarker.COROUTINE_SUSPENDED
        } while (awaited !== suspended)
        return suspended
    }
}
