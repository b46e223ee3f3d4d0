package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pages of a catalogue grid (a view model's paged movie or series flow) as Compose state: the
 * loaded [items] and the refresh state. Reading an item through [get] tells the pager how far the
 * grid has scrolled, so the next page loads in time.
 */
class CatalogPages(private val flow: Flow<PagingData<Any>>) {
    var items by mutableStateOf<List<Any>>(emptyList())
        private set
    var refresh by mutableStateOf<LoadState>(LoadState.Loading)
        private set

    /** How many times the query's list was loaded afresh (a new sort or filter, or a change of its tables). */
    var loads by mutableIntStateOf(0)
        private set

    private val presenter = object : PagingDataPresenter<Any>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {
            items = snapshot().items
            if (event is PagingDataEvent.Refresh) loads++
        }
    }

    /** The item at [index], asking the pager for more when it is near the end. */
    operator fun get(index: Int): Any {
        presenter[index]
        return items[index]
    }

    /** Loads the current query again (the error message's "Try again"). */
    fun retry() = presenter.retry()

    /** Nothing shown yet while the first page loads. */
    val isLoading: Boolean get() = refresh is LoadState.Loading && items.isEmpty()

    /** The error of the last refresh, if it failed. */
    val error: Throwable? get() = (refresh as? LoadState.Error)?.error

    internal suspend fun collectPages() = flow.collectLatest { presenter.collectFrom(it) }

    internal suspend fun collectLoadStates() = presenter.loadStateFlow.filterNotNull().collect { states: CombinedLoadStates ->
        refresh = states.refresh
        items = presenter.snapshot().items
    }
}

/** The grid pages of [flow], collected while the caller is composed. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberCatalogPages(flow: Flow<*>): CatalogPages {
    val pages = remember(flow) { CatalogPages(flow as Flow<PagingData<Any>>) }
    LaunchedEffect(pages) { pages.collectPages() }
    LaunchedEffect(pages) { pages.collectLoadStates() }
    return pages
}

/**
 * Saves a grid item to My List or takes it off, for the active profile (the grids' "hold OK to
 * save"), as the detail page's toggle does (VodDetailSteps.toggleFavorite).
 */
internal fun ViewModel.toggleSaved(progress: WatchProgressRepository, profiles: ProfileRequest, id: String, type: ItemType) {
    viewModelScope.launch {
        val profileId = profiles.asFlow().first()
        val dao: DbHolder = progress.database
        withContext(profiles.dispatcher) { dao.toggleFavorite(profileId, id, type) }
    }
}
