/*
 * Applies one of three values to the node's layoutNode, chosen by kind, and does nothing when that
 * node is null.
 */
package unnamed

class FocusStateApply(
    private val node: FocusableNode,
    private val callback: EmptyCallback,
    private val kind: Int
) {

    suspend fun invoke() {
        val applier = this.node.layoutNode ?: return
        // Kinds 0 and 1 share the marker, kind 2 uses the callback, and any other value uses
        // EmptySource.
        when (this.kind) {
            0, 1 -> {
                applier.applyValue(EmptyMarkerImpl())
            }

            2 -> {
                applier.applyValue(this.callback)
            }

            else -> {
                applier.applyValue(EmptySource())
            }
        }
    }
}
