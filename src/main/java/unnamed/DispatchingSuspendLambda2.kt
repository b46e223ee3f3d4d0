/*
 * Runs a suspend body that either posts a status message, when a hard-coded string is blank, or
 * switches to the checker's dispatcher to run a SuspendBlock. Every caseIndex runs that same body.
 * invoke makes a fresh instance through create and starts it with Unit, and label moves from 0 to
 * 1 across the single suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.media3.common.Player
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas sharing one class: [caseIndex] selects the body, [payload] is the
 * captured object and [label] is the resume point. For case 6, [label] carries the target
 * item index instead.
 */
class DispatchingSuspendLambda2(
    @JvmField val caseIndex: Int,
    completion: Continuation<Any?>?,
    @JvmField val payload: Any?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * The value argument is ignored and the copy is always built as case 20, so a payload that is
     * not a FlowStateViewModel throws ClassCastException here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            else -> DispatchingSuspendLambda2(20, completion as Continuation<Any?>, payload as FlowStateViewModel)
        }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Running a fresh copy leaves this instance's label untouched, so separate invocations
        // never share resume state.
        val lambda = create(value, completion as Continuation<*>) as DispatchingSuspendLambda2
        return when (caseIndex) {
            // Case 6 drops the body's result, including COROUTINE_SUSPENDED, and reports Unit.
            6 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            // These bodies loop forever, so they never produce a value.
            8, 13 -> {
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            else -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        // On resume the result is unwrapped only to rethrow a failure from
                        // withContext.
                        result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val noServer = StringChecks.isBlank("https://updates.example/version.json")
                    val model = payload as FlowStateViewModel
                    if (noServer) {
                        model.statusLog.post("No update server is configured in this build")
                    } else {
                        val checker = model.checker
                        // Set before the call so a later resume enters the step-1 branch; if
                        // withContext returns without suspending, outcome stays Unit.
                        label = 1
                        if (RuntimeHelpers.withContext(checker.dispatcher, SuspendBlock(22, null, checker), this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                outcome
            }
        }
    }
}
