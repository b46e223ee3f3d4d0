/*
 * Walks the Stalker portal's paged channel and VOD listings one page at a time, handing each
 * page's items to a caller-supplied callback before requesting the next. Paging stops after the
 * page count the portal reports, on an empty page, or after MAX_PAGES pages. A failed page makes
 * the result false, but items from earlier pages have already been handed on by then.
 */
package unnamed

import tv.solvirio.core.network.stalker.StalkerChannel as StalkerChannelDto
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.stalker.StalkerProfileConfig
import tv.solvirio.core.network.stalker.StalkerVodItem
import kotlinx.coroutines.CoroutineDispatcher

internal class PageFetcher(
    val client: StalkerClient,
    private val database: ChannelDao,
    override val vodRepository: DatabaseHolder,
    val cache: PlaybackImportGate,
    private val scheduler: SyncMarkChecker,
    private val logger: CoroutineDispatcher,
) : ImportPlaylistUseCase {
    /** [vodRepository] under the name the Stalker import reads. */
    val repository: DatabaseHolder get() = vodRepository

    /**
     * Logs and returns false on the first failed page; returns true when paging ends for any other
     * reason.
     */
    suspend fun fetchChannelPages(
        config: StalkerProfileConfig,
        onItems: suspend (List<StalkerChannelDto>) -> Unit,
    ): Boolean {
        var pageNumber = 1
        // Reaching MAX_PAGES still returns true, even if the portal reports more pages.
        while (pageNumber <= MAX_PAGES) {
            when (val result = client.channelPage(config, page = pageNumber)) {
                is ImportFailure -> {
                    AppLogger.log(LogLevel.WARN, "[stalker] channel page $pageNumber failed: ${result.error.message}", null)
                    return false
                }
                is ImportSuccess -> {
                    onItems(result.value.items)
                    // With a reported pageCount of 3, pages 1, 2 and 3 are fetched and the loop
                    // breaks after page 3; an empty page ends paging early even if pageCount is
                    // larger.
                    if (pageNumber >= result.value.pageCount || result.value.items.isEmpty()) break
                    pageNumber++
                }
            }
        }
        return true
    }

    suspend fun fetchVodPages(
        config: StalkerProfileConfig,
        categoryId: String,
        mapper: suspend (List<StalkerVodItem>) -> Unit,
        /** The listing: "vod" (movies, and series where the portal mixes them in) or "series". */
        type: String = "vod",
    ): Boolean {
        var page = 1
        while (page <= MAX_PAGES) {
            val result = client.vodPage(config = config, category = categoryId, page = page, type = type)
            // Same paging rules as the channel listing, but a failed page returns false without
            // logging.
            when (result) {
                is ImportFailure -> return false
                is ImportSuccess -> {
                    mapper(result.value.items)
                    if (page >= result.value.pageCount || result.value.items.isEmpty()) break
                    page++
                }
            }
        }
        return true
    }

    /**
     * Both listing loops share this cap, so neither makes more than 200 page requests per call.
     */
    private companion object {
        // Upper bound on pages requested per listing.
        private const val MAX_PAGES = 200
    }
}
