/*
 * Three-argument resumable suspend lambda whose invoke builds a fresh task holding the index for
 * each call. invokeSuspend runs two scrollToItem calls in order, and label marks a resume after
 * the first scroll (1) or after the second (2).
 */
package unnamed

/** Scrolls the first list to its second-to-last item, then the second list to the given index. */
class PairedIndexTask(
    val first: Delayer,
    val second: Delayer,
    continuation: SuspendContinuation?
) : OnboardingState(3, continuation), ThreeArgFunction {

    /**
     * Kept in fields so the values survive across suspensions; a resumed call reads them back.
     */
    var secondLastIndex: Int = 0
    var label: Int = 0
    var targetIndex: Int = 0

    /**
     * key is ignored; index must be a Number and is truncated with toInt.
     */
    override fun invoke(key: Any?, index: Any?, completion: Any?): Any? {
        val target = (index as Number).toInt()
        val task = PairedIndexTask(first, second, completion as SuspendContinuation)
        task.targetIndex = target
        return task.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val targetIndex = this.targetIndex
        val label = this.label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val secondLast: Int
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            secondLast = this.secondLastIndex
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val first = this.first
            // With 5 items this gives 3; with fewer than 2 items it is negative and the first
            // scroll is skipped.
            secondLast = first.layoutInfo().itemCount - 2
            if (secondLast >= 0) {
                // Stored before scrolling so that a resume at label 1 can restore them.
                this.targetIndex = targetIndex
                this.secondLastIndex = secondLast
                this.label = 1
                if (ComposeHelpers.scrollToItem(first, secondLast, this) == suspended) {
                    return suspended
                }
            }
        }
        this.targetIndex = targetIndex
        this.secondLastIndex = secondLast
        // The label is set before the second scroll, so a resume at label 2 only checks for
        // failure and finishes.
        this.label = 2
        if (ComposeHelpers.scrollToItem(second, targetIndex, this) == suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
