package unnamed

/** Calls [block] with [scope] and the position of [change]; both variants do the same. */
class DelayedCollect(
    private val block: suspend (GestureScope, PackedOffset) -> Unit,
    private val scope: GestureScope,
    private val change: PointerChange,
    private val variant: Int,
) {
    suspend fun run() {
        // Both branches make the same call, so any variant behaves the same.
        when (variant) {
            0 -> block(scope, PackedOffset(change.position))
            else -> block(scope, PackedOffset(change.position))
        }
    }
}
