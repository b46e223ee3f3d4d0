package unnamed

import androidx.lifecycle.ViewModel

/**
 * The adult catalogue's view model (AppUtils2.adultCatalogScreen; the graph's search key), built
 * like the movie list's from the content, favourites, watch-progress and profile repositories. The
 * screen's calls (contentState, mediaKind, movies, series, onFocusMovie, onFocusSeries and the
 * CatalogViewModelActions) are not written yet: CatalogState and the paging helpers they return
 * are not in the tree.
 */
class CatalogViewModel(
    val repository: ContentRepository,
    val favorites: CoroutineScopeHolder,
    val progress: WatchProgressRepository,
    val profiles: ProfileRequest,
) : ViewModel()
