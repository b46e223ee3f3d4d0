/*
 * A three-argument suspend lambda that scrolls a list target to an index, with the route chosen by
 * caseId. Cases 0 to 2 treat the target as a Delayer and call ListScrolling.scrollToIndex. Any
 * other case treats it as a ProviderService and scrolls only when the index is not already
 * visible. Each invoke builds a fresh instance that carries the index in amount. Label 0 then
 * starts the scroll and label 1 finishes it after a resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RetryDelayLambda(
    val target: ScrollableTarget,
    completion: Continuation<Any>?,
    val caseId: Int
) : SuspendLambda(3, completion), ComposableContent {

    var label: Int = 0
    var amount: Int = 0

    override fun invoke(key: Any, value: Any, continuation: Any?): Any? {
        // The key argument is ignored. The value must be a Number and is truncated, so 7.9 becomes
        // 7.
        val k = (value as Number).toInt()
        val completion = continuation as Continuation<Any>?
        return when (caseId) {
            // This cast throws if the target for cases 0 to 2 is not a Delayer.
            0 -> RetryDelayLambda(target as Delayer, completion, 0)
                .also { it.amount = k }
                .invokeSuspend(Unit)
            1 -> RetryDelayLambda(target as Delayer, completion, 1)
                .also { it.amount = k }
                .invokeSuspend(Unit)
            2 -> RetryDelayLambda(target as Delayer, completion, 2)
                .also { it.amount = k }
                .invokeSuspend(Unit)
            else -> RetryDelayLambda(target as ProviderService, completion, 3)
                .also { it.amount = k }
                .invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val k = amount
        when (caseId) {
            0, 1, 2 -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    amount = k
                    // The label is set before the scroll call, so a resume after suspension lands
                    // in the label 1 branch.
                    label = 1
                    if (ListScrolling.scrollToIndex(target as Delayer, k, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val service = target as ProviderService
                    amount = k
                    label = 1
                    val items = service.currentLayout().visibleItems
                    // Only scroll when the requested index is not already visible
                    val outcome = if (items.any { (it as MeasuredItem).index == k }) {
                        Unit
                    } else {
                        ProviderService.scrollToIndex(service, k, this)
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
