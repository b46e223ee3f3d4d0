/*
 * Dispatches on index to one of three jobs: loading a page of channels through the DAO, clearing
 * tables over a pooled connection, or retrying a focus request across frames. Each branch reads
 * only the parameters it needs and ignores the others.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.room.PooledConnection
import androidx.room.execSQL
import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.database.entity.ChannelEntity
import unnamed.ChannelFilter as FilterSettings

suspend fun CoroutineScope.channelLoader(
    index: Int,
    repository: ChannelRepository?,
    filter: FilterSettings?,
    categoryId: String?,
    flag: Boolean,
    limit: Int,
    offset: Int,
    target: Any?,
    connection: PooledConnection?
): Any? {
    if (index == 0) {
        // The junk visibility setting is read once and passed to whichever query runs.
        val showJunk = repository!!.isJunkVisible()
        // A non-null category narrows the query; otherwise all channels are filtered with the same
        // country, limit and offset arguments.
        val entities: List<ChannelEntity> = if (categoryId != null) {
            repository.channelDao.filterChannelsByCategory(
                categoryId, flag, showJunk, filter!!.countries.isEmpty(),
                filter.countryList(), filter.includeUnknown(), limit, offset
            )
        } else {
            repository.channelDao.filterChannels(
                flag, showJunk, filter!!.countries.isEmpty(),
                filter.countryList(), filter.includeUnknown(), limit, offset
            )
        }
        return entities.map { it.toChannel(false) }
    }
    if (index == 1) {
        // Deferring foreign key checks until commit lets the tables be emptied in any order
        // without failing on references partway through.
        if (flag) connection!!.execSQL("PRAGMA defer_foreign_keys = TRUE")
        @Suppress("UNCHECKED_CAST")
        for (table in target as Array<String>) connection!!.execSQL("DELETE FROM `$table`")
        return Unit
    }
    // In the focus branch, a false flag skips focusing entirely.
    if (!flag) return Unit
    // Each attempt waits for one frame first, so at most ten frames pass before the loop gives up
    // without error.
    for (attempt in 0 until 10) {
        withFrameNanos { }
        // stop at the first request that does not throw
        if (runCatching { (target as FocusRequester).requestFocus() }.isSuccess) return Unit
    }
    return Unit
}
