/*
 * Launches one of three jobs against a SeriesRepository and a Sink, chosen by variant, as a
 * two-argument suspend lambda. Variant 0 passes a BoundsFallback to CoroutineCalls.runScoped.
 * Variant 1 passes a Flow2 to ScopeCalls.runIn. Any other value builds a FlowBuilders from several
 * lambdas bound to the source and also hands it to ScopeCalls.runIn.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FetchContinuation(
    val target: SeriesRepository,
    val source: Sink,
    completion: Continuation<Unit>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    /**
     * Copies target, source and variant into a new instance bound to the given completion; the
     * scope value is not kept, since the body never reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FetchContinuation(
            target = target,
            source = source,
            completion = completion as Continuation<Unit>,
            variant = variant,
        )

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FetchContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.throwOnFailure()
                // The label becomes 1 before the launch call, so a resume after suspension enters
                // the branch that only checks the result.
                this.label = 1

                when (variant) {
                    0 -> {
                        val suited =
                            CoroutineCalls.runScoped(BoundsFallback(target, source, null, 3), this)
                        if (suited == suspended) return suspended
                    }

                    1 -> {
                        val progressed =
                            ScopeCalls.runIn(target, Flow2(1, null, source), this)
                        if (progressed === suspended) return suspended
                    }

                    else -> {
                        // Any variant other than 0 or 1 lands here; the two SourceCallback
                        // instances share the source and differ only in their second argument.
                        val sourceFunction = SourceFunction(source, 0)
                        val firstCallback = SourceCallback(source, 0)
                        val secondCallback = SourceCallback(source, 1)
                        val callback = CallbackLambda(13, source)
                        val wrapper = WrappingLambda(3, sourceFunction)
                        val adapter = AdaptingLambda(11, firstCallback)
                        val constant = ConstantLambda(24)
                        val inflows =
                            ScopeCalls.runIn(
                                target,
                                FlowBuilders(constant, wrapper, callback, secondCallback, adapter, null),
                                this,
                            )
                        if (inflows == suspended) return suspended
                    }
                }
            }

            1 -> {
                // The resumed result carries no value; only a failure is rethrown before returning
                // Unit.
                result.throwOnFailure()
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
