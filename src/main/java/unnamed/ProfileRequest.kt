package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The profile repository: the viewer profiles and their country and language choices. */
class ProfileRequest(
    val dao: ProfileDatabaseSource,
) {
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
}
