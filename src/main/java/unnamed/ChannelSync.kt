/*
 * Deletes a playlist and the data derived from it, then rebuilds the search index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.channelSync(index: Int, service: ProviderService, playlistId: Long): Any? {
    if (index == 0) {
        service.playlistDao.deleteById(playlistId)
        // Index 0 removes the playlist row, then reruns itself as index 1 on the I/O dispatcher to
        // clear the remaining per-playlist data.
        return withContext(service.ioDispatcher) { channelSync(1, service, playlistId) }
    }
    service.channelDao.deleteByPlaylist(playlistId)
    service.channelDao.deleteCategoriesByPlaylist(playlistId)
    service.searchDao.deleteByPlaylist(playlistId)
    service.searchDao.deleteIndexByPlaylist(playlistId)
    service.vodCache.dao.deleteByPlaylist(playlistId)
    return service.searchIndexer.runRebuild()
}
