@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/** The profile repository: the viewer profiles and their country and language choices. */
class ProfileRequest(
    val dao: ProfileDatabaseSource,
) {
    /** The DAO under the name EntryRemovalLambda reads. */
    val profileStore: ProfileDatabaseSource get() = dao

    /** The DAO under the name ProfileSyncCoroutine reads. */
    val profileDao: ProfileDatabaseSource get() = dao

    /** The settings store the graph hands over; null when built from the DAO alone. */
    var settings: PreferenceStore2? = null
        private set

    /** The dispatcher for profile work; IO unless the graph hands over another. */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
        private set

    /** The graph's constructor (AccountRepositoryFactory): the DAO, the settings store and the IO dispatcher. */
    constructor(dao: ProfileDatabaseSource, settings: PreferenceStore2, dispatcher: CoroutineDispatcher) : this(dao) {
        this.settings = settings
        this.dispatcher = dispatcher
    }

    /** The active profile's id (the activeProfileId setting) each time it changes; profile 0 without a settings store. */
    fun asFlow(): Flow<Long> = settings?.settingsFlow?.map { it.activeProfileId }?.distinctUntilChanged() ?: flowOf(0L)

    /** The active profile (the activeProfileId setting), again on each switch; null while none is active. */
    fun historyFlow(): Flow<Profile?> = settings?.let { VersionCheckSteps.activeProfile(it, this) } ?: flowOf(null)

    /** Whether the active profile hides adult titles (true while no profile is active). */
    fun itemsFlow(): Flow<Boolean> = historyFlow().map { it?.hideAdultContent ?: true }.distinctUntilChanged()

    /**
     * The active profile's kept languages (ProfileSyncCoroutine.syncLanguages: the first profile's while no row
     * has the active id, all languages while none is stored), again whenever they change (the Settings hub's).
     */
    val keptLanguages: Flow<LanguageFilter>
        get() = asFlow().transformLatest<Long, LanguageFilter> { id -> ProfileSyncCoroutine(this@ProfileRequest).syncLanguages(asCollector2(), id) }
            .distinctUntilChanged()

    /**
     * The language filter the catalogue reads: the kept languages, or with none kept, the kept countries'
     * languages (MultiStepSuspendFn case 10).
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val settingsFlow: Flow<LanguageFilter> = flow {
        emitAll(
            combine(
                keptLanguages,
                ChannelsStateFlows.countryFilter(this@ProfileRequest),
                MultiStepSuspendFn(3, null, 10) as suspend (LanguageFilter, ChannelFilter) -> LanguageFilter,
            ).distinctUntilChanged(),
        )
    }
}
