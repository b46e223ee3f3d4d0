/*
 * Starts playback on each pane that has a selected buffer, one pane at a time, pausing 280 ms
 * before each pane that is not first in the sorted key order. Keys are sorted with a comparator
 * and keys whose buffer is null are skipped. Each pane that plays is marked focused when its key
 * equals the controller's focused index, and in that case its player is also bound to the
 * controller.
 */
package unnamed

import kotlinx.coroutines.delay

class DebouncedSelectionLambda(
    private val selectionMap: Map<Int, Any?>,
    private val state: PlayerPaneController,
    private val indexMap: Map<Int, Long>,
) {
    suspend fun invoke() {
        val iterator = ListOps.sortedWith(selectionMap.keys, StringTransform(3, state)).iterator()
        var bufferKey = 0
        var counter = 0
        var buffer: Buffer? = null
        var found = false
        while (iterator.hasNext()) {
            val id = iterator.next() as Number
            val next = counter + 1
            // Guards the position counter against Int overflow.
            if (counter < 0) {
                CharUtils.throwIndexOverflow()
            }
            bufferKey = id.toInt()
            buffer = selectionMap[bufferKey] as Buffer?
            if (buffer == null) {
                counter = next
                continue
            }
            // pause between consecutive panes
            if (counter > 0) {
                delay(280L)
            }
            found = true
            counter = next
            break
        }
        if (!found) return

        // The pause depends on a key's position in sorted order, not on how many panes have
        // played. For sorted keys [2, 0, 1] with no buffer for 0, key 2 starts at once, and key 1,
        // at position 2, starts after 280 ms.
        while (true) {
            val panes = state.panes
            val currentIndex = state.focusedIndex
            (panes[bufferKey] as PlayerPane).setFocused(bufferKey == (currentIndex.value as Number).toInt())
            val pane = panes[bufferKey] as PlayerPane
            val position = indexMap[bufferKey]
            // A pane with no entry in indexMap starts from position 0.
            pane.play(buffer, position ?: 0L)
            if (bufferKey == (currentIndex.value as Number).toInt()) {
                state.bindPlayer((panes[bufferKey] as PlayerPane).player)
            }
            var index: Int
            do {
                index = counter
                if (!iterator.hasNext()) return
                val id = iterator.next() as Number
                counter = index + 1
                if (index < 0) {
                    CharUtils.throwIndexOverflow()
                }
                bufferKey = id.toInt()
                buffer = selectionMap[bufferKey] as Buffer?
            } while (buffer == null)
            if (index > 0) {
                delay(280L)
            }
        }
    }
}
