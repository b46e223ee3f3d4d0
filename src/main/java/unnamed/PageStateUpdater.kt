/*
 * Shows one search request on a page and starts playback: the tile and title in the view model's
 * state are replaced first, then a resume position is fetched, a link resolved and either loaded
 * into the pane or reported, and connections and cards refreshed.
 */
package unnamed

class PageStateUpdater(
    private val item: SearchRequest,
    private val viewModel: SearchViewModel,
    private val pageIndex: Int,
) {
    suspend fun run() {
        // Only ChannelIds requests look up a programme; other requests, or an empty result, leave
        // it null.
        val programme = (item as? ChannelIds)?.let { key ->
            viewModel.channelRepository.queryWithTimestamp(listOf(key.ids)).firstOrNull()?.programme
        }

        viewModel.state.value = SearchViewModel.replaceTile(
            viewModel.state.value,
            pageIndex,
            item,
            programme
        ).copy(
            title = item.title,
            subtitle = programme?.title ?: item.subtitle().orEmpty()
        )

        val resume = viewModel.fetchResumePosition(item)

        val source = SearchViewModel.toSource(item, resume)
        when (val result = viewModel.streamResolver.resolveLink(source)) {
            is ImportSuccess -> viewModel.playerHolder.loadPane(pageIndex, result.value, resume)
            is ImportFailure -> viewModel.showMessage(result.error.toMessage())
        }

        viewModel.refreshConnections()
        viewModel.refreshCards()
    }
}
