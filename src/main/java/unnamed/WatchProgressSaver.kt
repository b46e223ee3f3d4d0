/*
 * Saves watch progress for non-live items once playback passes one percent of the duration.
 */
package unnamed

import tv.solvirio.core.database.entity.WatchProgressEntity

suspend fun WatchProgressRepository.watchProgressSaver(
    type: ItemType,
    duration: Long,
    position: Long,
    itemId: String,
    id: Long,
    title: String?
) {
    if (type == ItemType.LIVE) return
    // A non-positive duration returns here, before the division.
    if (duration <= 0) return
    val ratio = position.toFloat() / duration
    // Example: position 500 of duration 60000 gives about 0.0083, below 0.01, so nothing is saved.
    if (ratio < 0.01f) return
    database.insert(WatchProgressEntity(id, itemId, type.name, position, duration, CursorUtil.now(), title))
}
