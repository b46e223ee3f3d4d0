@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Scrolls the first list to its second-to-last item, then the second list to the given index. */
class PairedIndexTask(
    val first: Delayer,
    val second: Delayer,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), ThreeArgFunction {

    var secondLastIndex: Int = 0
    var label: Int = 0
    var targetIndex: Int = 0

    /**
     * key is ignored. index must be a Number, and its int value becomes the second list's target.
     */
    override fun invoke(key: Any?, index: Any?, completion: Any?): Any? {
        val target = (index as Number).toInt()
        val task = PairedIndexTask(first, second, completion as Continuation<Any?>)
        task.targetIndex = target
        return task.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val targetIndex = this.targetIndex
        val label = this.label
        val suspended = COROUTINE_SUSPENDED
        val secondLast: Int
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    result.getOrThrow()
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming after the first scroll restores secondLast from the field, because the
            // local did not survive the suspension.
            secondLast = this.secondLastIndex
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val first = this.first
            // itemCount - 2 is the second-to-last index, e.g. 5 items give index 3. With fewer
            // than 2 items it is negative, so the first scroll is skipped.
            secondLast = first.layoutInfo().itemCount - 2
            if (secondLast >= 0) {
                this.targetIndex = targetIndex
                this.secondLastIndex = secondLast
                this.label = 1
                if (ComposeHelpers.scrollToItem(first, secondLast, this) == suspended) {
                    return suspended
                }
            }
        }
        // State is saved again before the second scroll. Label 2 means only returning Unit remains
        // after it resumes.
        this.targetIndex = targetIndex
        this.secondLastIndex = secondLast
        this.label = 2
        if (ComposeHelpers.scrollToItem(second, targetIndex, this) == suspended) {
            return suspended
        }
        return Unit
    }
}
