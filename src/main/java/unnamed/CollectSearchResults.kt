/*
 * Two suspend helpers. One runs a channel load on the repository's dispatcher and emits its result
 * to the collector. The other reacts once to a settled search state, calling one of three flows'
 * request depending on rows, loading and tab.
 */
package unnamed

internal suspend fun CollectSearchResults(
    repository: HomeContentRepository,
    items: List<*>,
    extraItems: List<*>,
    genreSelector: GenreSelector,
    hasFilter: Boolean,
    languageFilter: LanguageFilter,
    collector: FlowCollector,
) {
    collector.emit(withDispatcher(repository.dispatcher, ChannelLoadCoroutine(repository, items, extraItems, genreSelector, hasFilter, languageFilter, null)))
}

internal suspend fun CollectSearchResults(
    state: PickerState,
    isEmpty: Boolean,
    listState: ListScrollState,
    handled: StateHolder<Boolean>,
    onEmpty: ChannelFlow,
    onFound: ChannelFlow,
    onError: ChannelFlow,
) {
    // Nothing happens unless the caller reports isEmpty, and the handled flag keeps it to one
    // reaction until something resets it.
    if (!isEmpty || handled.value) return
    if (state.rows.isEmpty()) {
        val loading = state.isLoading
        // While rows are empty and still loading, the flag stays unset so a later call can react.
        // Once loading ends, the SEARCH tab calls onEmpty and any other tab calls onFound.
        if (!loading && state.tab == SyncMode.SEARCH) {
            handled.value = true
            runCatching { onEmpty.request() }
            return
        }
        if (!loading) {
            handled.value = true
            runCatching { onFound.request() }
        }
        return
    }
    handled.value = true
    // When rows exist, the list jumps back to its first item before onError is requested. Failures
    // of any request are swallowed by runCatching.
    listState.scrollToItem(0)
    runCatching { onError.request() }
}
