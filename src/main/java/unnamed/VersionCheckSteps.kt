package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The flows and update actions of the start state view model (VersionCheckViewModel). */
object VersionCheckSteps {
    /** The active profile (the activeProfileId setting), again after each change to it; null while no profile has that id. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun activeProfile(settings: PreferenceStore2, profiles: ProfileRequest): Flow<Profile?> =
        settings.settingsFlow
            .map { it.activeProfileId }
            .distinctUntilChanged()
            .flatMapLatest { id -> profiles.dao.observeById(id).flowOn(profiles.dispatcher) }
            .map { it?.toModel() }
            .distinctUntilChanged()

    /**
     * Whether the Events section has anything to show: a live category, among the channels the
     * profile's countries and adult setting let through, that classifies as pay-per-view events.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun hasEvents(channels: ChannelRepository, profiles: ProfileRequest, profile: Flow<Profile?>): Flow<Boolean> =
        combine(profile, ChannelsStateFlows.countryFilter(profiles)) { active, countries -> active to countries }
            .flatMapLatest { (active, countries) ->
                channels.observeLiveChannels(countries, active != null && !active.hideAdultContent)
                    .map { categories ->
                        categories.any { it.itemCount > 0 && ChannelCategoryClassifier.classify(it.name) == CategoryKind.PPV }
                    }
            }
            .distinctUntilChanged()
}
