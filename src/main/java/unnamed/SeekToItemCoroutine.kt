/*
 * Scrolls the channel list so the selected entry shows with two rows above it, or back to the top,
 * then records stamp in lastStamp. It does nothing when skip is set or the group is empty.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SeekToItemCoroutine(
    private val skip: Boolean,
    private val group: ChannelGroup,
    private val list: ControlsBarImpl,
    private val stamp: Long,
    private val lastStamp: SeekLoader,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (skip) {
            return
        }
        val p = group
        if (p.items.isEmpty()) {
            return
        }
        val s = p.selectedId
        val index = if (s != null) {
            p.items.indexOfFirst { it.entry.item.id == s }
        } else {
            -1
        }
        // Index 5 scrolls to 3. A missing entry (-1) or the first entry (0) scrolls to the top,
        // but only once lastStamp already holds a value other than Long.MIN_VALUE.
        if (index > 0) {
            // Keep two entries above the selected one visible.
            list.scrollToItem(maxOf(0, index - 2))
        } else if (lastStamp.currentValue() != Long.MIN_VALUE) {
            list.scrollToItem(0)
        }
        lastStamp.update(stamp)
    }
}
