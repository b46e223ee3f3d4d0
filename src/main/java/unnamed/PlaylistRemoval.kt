package unnamed

import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Removes one source (DelayedTask cases 5 and 10 run it on the service's dispatcher): the first
 * commit's [channelSync] deletes its row, its channels, categories, films, series, search documents
 * and sync marks, then rebuilds the search index. [kind] is the merged lambda's case; the removal
 * is its only one.
 */
class PlaylistRemoval(
    private val worker: ProviderService,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.channelSync(0, worker, id)
    }
}

// The service's parts under the names channelSync reads.
val ProviderService.playlistDao: SourceDao get() = context
val ProviderService.channelDao: ChannelDao get() = settings
val ProviderService.ioDispatcher: CoroutineDispatcher get() = dispatcher
val ProviderService.searchIndexer: SearchIndexer get() = accountStore
val ProviderService.vodCache: ProviderService get() = this
val ProviderService.dao: DatabaseHolder get() = credentialsStore
val ProviderService.searchDao: SearchDaoImpl get() = SearchDaoImpl((settings as ChannelDaoImpl).database)

suspend fun ChannelDao.deleteByPlaylist(sourceId: Long) = deleteBySource(sourceId)

suspend fun ChannelDao.deleteCategoriesByPlaylist(sourceId: Long) {
    performSuspending((this as ChannelDaoImpl).database, false, true, DatabaseQuery2(sourceId, 3))
}

suspend fun DatabaseHolder.deleteByPlaylist(sourceId: Long) = deleteVodBySource(sourceId)

/** The source's search documents: their item ids begin with "sourceId:". */
suspend fun SearchDaoImpl.deleteByPlaylist(sourceId: Long) {
    performSuspending(db, false, true) { connection ->
        connection.prepare("DELETE FROM search_docs WHERE itemId LIKE ?").use {
            it.bindText(1, "$sourceId:%")
            it.step()
        }
    }
}

/** The source's sync marks (its playlist and section fingerprints), so a source added again syncs afresh. */
suspend fun SearchDaoImpl.deleteIndexByPlaylist(sourceId: Long) {
    performSuspending(db, false, true) { connection ->
        connection.prepare("DELETE FROM sync_marks WHERE sourceId = ?").use {
            it.bindLong(1, sourceId)
            it.step()
        }
    }
}
