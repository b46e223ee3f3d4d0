package unnamed

import androidx.lifecycle.ViewModel

/**
 * The series catalogue's view model, built like the movie list's (MovieListViewModel) from the
 * content, favourites, watch-progress and profile repositories. The Series screen is not in the
 * tree, so nothing is read from it yet.
 */
class SeriesViewModel(
    val repository: ContentRepository,
    val favorites: CoroutineScopeHolder,
    val progress: WatchProgressRepository,
    val profiles: ProfileRequest,
) : ViewModel()
