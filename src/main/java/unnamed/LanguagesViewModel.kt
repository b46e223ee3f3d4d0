package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The language filter screen's view model (AppUtils2.languagesScreen; the graph's VOD key): the
 * languages of the films and series in the catalogue and the profile's chosen ones
 * (profile_languages). [toggle] keeps or drops one (ProfileUpdateCoroutine, language mode),
 * [clear] ("Show all") drops them all, [selectAll] keeps every listed language.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LanguagesViewModel(
    val repository: ContentRepository,
    val profiles: ProfileRequest,
) : ViewModel() {
    private val selected = MutableStateFlow<Set<String>?>(null)

    /** As MultiStepSuspendFn case 7 builds it: no option for a count of zero, most titles first. */
    val uiState: StateFlow<LanguagesUiState> =
        profiles.itemsFlow()
            .flatMapLatest { hideAdult -> repository.languageCounts(!hideAdult) }
            .combine(selected.filterNotNull()) { counts, chosen ->
                val options = counts
                    .map { LanguageOption(chosen.contains(it.code), it.code, it.count, LanguageUtils.toDisplayName(it.code)) }
                    .filter { it.count > 0 }
                    .sortedWith(compareByDescending<LanguageOption> { it.count }.thenBy { it.name })
                LanguagesUiState(false, options, options.count { it.selected })
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, LanguagesUiState())

    init {
        // The page follows the kept languages, so a change made elsewhere (the phone companion) shows at once.
        viewModelScope.launch { profiles.keptLanguages.collect { reload() } }
    }

    fun toggle(code: String) {
        viewModelScope.launch {
            withContext(profiles.dispatcher) { ProfileUpdateCoroutine(profiles, profiles.currentProfileId(), code, 2) }
            reload()
        }
    }

    /** "Show all": nothing kept, so every language is shown. */
    fun clear() = replace(emptyList())

    /** "Select every language": every listed language kept. */
    fun selectAll() = replace(uiState.value.languages.map { it.code })

    private fun replace(codes: List<String>) {
        viewModelScope.launch {
            EntryRemovalLambda(profiles, profiles.currentProfileId(), codes.toSet(), 1)
            reload()
        }
    }

    private suspend fun reload() {
        selected.value = withContext(profiles.dispatcher) { profiles.dao.getLanguages(profiles.currentProfileId()).toSet() }
    }
}
