package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model PairProvider builds over the channel repository and the profile repository (the
 * graph's channel list key): the country filter page (CountryFilterSettings). [chips] are the
 * countries of the live channels with their counts, the ones the active profile keeps marked;
 * [toggle] adds or drops one (ProfileUpdateCoroutine mode 1, table profile_countries), [clear]
 * drops them all. An empty selection shows every country.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChannelProfilePair(
    val channelRepository: ChannelRepository,
    val profiles: ProfileRequest,
) : ViewModel() {
    private val selected = MutableStateFlow<Set<String>?>(null)

    /** The active profile's countries; null until read. */
    val selection: StateFlow<Set<String>?> = selected

    /**
     * One chip a country with live channels, most channels first (as MultiStepSuspendFn case 2
     * builds them: no chip for a count of zero; with one country or none there is nothing to pick).
     */
    val chips: StateFlow<List<CountryChip>?> =
        profiles.itemsFlow()
            .flatMapLatest { hideAdult -> channelRepository.countryCounts(!hideAdult) }
            .combine(selected) { counts, chosen ->
                val keep = chosen.orEmpty()
                val list = counts.filter { it.count > 0 }
                    .sortedWith(compareByDescending<CodeCount> { it.count }.thenBy { it.code })
                    .map {
                        CountryChip(
                            it.count, keep.contains(it.code), it.code,
                            CountryCodeUtils.getDisplayCountry(it.code), CountryCodeUtils.toFlagEmoji(it.code),
                        )
                    }
                if (list.size > 1) list else emptyList()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // The page follows the kept countries, so a change made elsewhere (the phone companion) shows at once.
        viewModelScope.launch { ChannelsStateFlows.countryFilter(profiles).collect { reload() } }
    }

    /** Keeps [code] when it was not kept, else drops it. */
    fun toggle(code: String) {
        viewModelScope.launch {
            withContext(profiles.dispatcher) { ProfileUpdateCoroutine(profiles, profiles.currentProfileId(), code, 1) }
            reload()
        }
    }

    /** Drops every kept country, so that every country is shown. */
    fun showAll() {
        viewModelScope.launch {
            EntryRemovalLambda(profiles, profiles.currentProfileId(), emptySet(), 0)
            reload()
        }
    }

    private suspend fun reload() {
        selected.value = withContext(profiles.dispatcher) { profiles.dao.getCountries(profiles.currentProfileId()).toSet() }
    }
}
