package unnamed

// Walks the set's slots in link order, starting at the head slot and following
// each slot's next link until the end marker (Int.MAX_VALUE).
private fun <T> ObjectSetView<T>.scanSlots(cursor: SlotCursor): Iterator<T> = iterator {
    val links = backing.links
    var slot = backing.head
    while (slot != Int.MAX_VALUE) {
        // The next link is taken before yield, so the walk goes on from the link as it stood when
        // this slot was reached.
        val next = ((links[slot] shr 31) and 0x7fffffffL).toInt()
        // The cursor always names the slot of the element about to be yielded.
        cursor.current = slot
        @Suppress("UNCHECKED_CAST")
        yield(backing.elements[slot] as T)
        slot = next
    }
}
