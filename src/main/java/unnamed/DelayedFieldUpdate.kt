/*
 * After the default delay, applies the value, then stores that same value on the target node.
 */
package unnamed

class DelayedFieldUpdate(
    private val applier: StateApplier,
    private val value: EmptyCallback,
    private val target: FocusableNode,
    private val kind: Int,
) {
    suspend fun run() {
        AppUtils.awaitDelay(DelayConstants.defaultDelay)
        applier.applyValue(value)
        // Kind 0 sets the drag interaction; every other kind sets press.
        when (kind) {
            0 -> target.dragInteraction = value
            else -> target.pressInteraction = value
        }
    }
}
