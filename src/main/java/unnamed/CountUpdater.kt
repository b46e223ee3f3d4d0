/*
 * Inserts channels for a playlist and adds the size of the returned list to the shared counter.
 */
package unnamed

suspend fun countUpdater(
    items: List<Any?>,
    counter: Counter,
    mapper: XtreamCategoryMapper,
    playlistId: Long
) {
    counter.value += mapper.channelDao.insertChannels(items, playlistId).size
}
