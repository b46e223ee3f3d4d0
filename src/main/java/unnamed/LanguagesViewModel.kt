package unnamed

import androidx.lifecycle.ViewModel

/**
 * The language filter screen's view model (AppUtils2.languagesScreen; the graph's VOD key): the
 * languages of the films and series in the catalogue and the profile's chosen ones. The screen's
 * calls (uiState, clear, selectAll) are not written yet: LanguagesUiState is not in the tree and
 * the content repository has no query for the catalogue's languages.
 */
class LanguagesViewModel(
    val repository: ContentRepository,
    val profiles: ProfileRequest,
) : ViewModel()
