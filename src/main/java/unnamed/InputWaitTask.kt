/*
 * Runs one scroll action on the owner's scroll controller, picked by kind and given delayMillis:
 * kind 0 runs an InputEvent at UserInput priority, kinds 1 and 2 call animateScroll with false and
 * true, and any other kind calls scrollByOffset.
 */
package unnamed

class InputWaitTask(
    private val kind: Int,
    private val owner: ServiceHost,
    private val delayMillis: Long,
) {
    // Kinds 0 to 2 finish with Unit; kind 3 hands back the result of the scroll.
    suspend fun run(): Any {
        val controller = this.owner.scrollController
        return when (this.kind) {
            0 -> {
                controller.runWithPriority(InputSource2.UserInput, InputEvent(this.delayMillis, null))
                Unit
            }
            1 -> {
                controller.animateScroll(this.delayMillis, false)
                Unit
            }
            2 -> {
                controller.animateScroll(this.delayMillis, true)
                Unit
            }
            else ->
                scrollByOffset(controller, this.delayMillis)
        }
    }
}
