/*
 * Emits LoadEvent values into a collector, driven by an Int argument, as a three-argument suspend
 * lambda. A positive argument emits START once and finishes. Zero or less waits the timer's
 * stopTimeout, emits STOP, then waits Long.MAX_VALUE and only after that emits
 * STOP_AND_RESET_REPLAY_CACHE. Each suspension stores the collector and a label from 1 to 5, so a
 * resumed call continues after the matching step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RepeatingEmitter(
    val timer: Timer,
    completion: Continuation<Unit>?,
) : SuspendLambda(3, completion),
    Function3<FlowCollector<LoadEvent>, Int, Continuation<Unit>, Any?> {

    var label = 0
    /**
     * Keeps the collector across suspensions; it is cleared before the final emit, since nothing
     * runs after that step.
     */
    var collector: FlowCollector<LoadEvent>? = null
    var iteration = 0

    /**
     * Each call builds a fresh emitter carrying the collector and the Int, so separate collections
     * never share label or fields.
     */
    override fun invoke(
        p1: FlowCollector<LoadEvent>,
        p2: Int,
        p3: Continuation<Unit>
    ): Any? {
        val continuation = RepeatingEmitter(timer, p3)
        continuation.collector = p1
        continuation.iteration = p2
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        val outer: FlowCollector<LoadEvent>
        run reset@{
            run waiting@{
                // Labels 1 and 5 follow a terminal emit and only check the result. Labels 2, 3 and
                // 4 restore the collector and fall through to the step after their wait or emit.
                if (label != 0) {
                    if (label == 1) {
                        result.throwOnFailure()
                        return Unit
                    }
                    if (label != 2) {
                        if (label == 3) {
                            outer = collector!!
                            result.throwOnFailure()
                            return@waiting
                        }
                        if (label == 4) {
                            outer = collector!!
                            result.throwOnFailure()
                            return@reset
                        }
                        if (label != 5) {
                            error("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        return Unit
                    }
                    outer = collector!!
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    outer = collector!!

                    // For example, an argument of 1 emits START and returns, while 0 or -1 take
                    // the timed path below.
                    if (iteration > 0) {
                        this.label = 1
                        val start =
                            outer.emit(LoadEvent.START, this)
                        if (start === suspended) return suspended
                        return Unit
                    }

                    val ms = timer.stopTimeout
                    this.collector = outer
                    this.label = 2

                    val delay =
                        Delays.delay(ms, this)
                    if (delay === suspended) return suspended
                }

                this.collector = outer
                this.label = 3

                val stop =
                    outer.emit(LoadEvent.STOP, this)
                if (stop === suspended) return suspended
            }

            this.collector = outer
            this.label = 4

            // The wait uses the largest Long, so the reset emission below runs only if this delay
            // ends without an exception.
            val sleep =
                Delays.delay(Long.MAX_VALUE, this)
            if (sleep === suspended) return suspended
        }

        this.collector = null
        this.label = 5

        val reset =
            outer.emit(
                LoadEvent.STOP_AND_RESET_REPLAY_CACHE,
                this
            )
        if (reset === suspended) return suspended
        return Unit
    }
}
