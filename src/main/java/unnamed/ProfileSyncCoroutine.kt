/*
 * Streams a profile's country or language selections into a collector. Each method looks up the
 * profile by id through the DAO and falls back to a suspending database query when that returns
 * null. With no profile it emits an InvalidSource carrying an empty filter. Otherwise it emits a
 * CountryFlow over a database flow on the profile_countries or profile_languages table, keyed by
 * the profile's id.
 */
package unnamed

import tv.solvirio.core.database.entity.ProfileEntity
import unnamed.ChannelFilter as FilterSettings
import unnamed.DatabaseQuery2 as ProfileQuery
import unnamed.ProfileDatabaseImpl as ProfileDaoImpl

internal class ProfileSyncCoroutine(
    private val request: ProfileRequest
) {

    suspend fun syncCountries(flow: FlowCollector2, profileId: Long) {
        // Получаем профиль по id или дефолтный
        val dao = request.profileDao as ProfileDaoImpl
        // The empty-filter branch is reached only when both the id lookup and the fallback query
        // return null.
        val profile: ProfileEntity? = dao.getProfile(profileId)
            ?: DbUtil.performSuspending(dao.db, true, false, QueryBlock(2))

        val source = if (profile == null) {
            InvalidSource(5, FilterSettings.EMPTY)
        } else {
            CountryFlow(
                DbUtil.createFlow(dao.db, false, arrayOf("profile_countries"), ProfileQuery(profile.id, 20)),
                12
            )
        }
        FlowUtils.emitAll(flow, source)
    }

    /**
     * Follows the same path as syncCountries; only the table name, the filter type and the numeric
     * arguments differ.
     */
    suspend fun syncLanguages(flow: FlowCollector2, profileId: Long) {
        val dao = request.profileDao as ProfileDaoImpl
        val profile: ProfileEntity? = dao.getProfile(profileId)
            ?: DbUtil.performSuspending(dao.db, true, false, QueryBlock(2))

        val source = if (profile == null) {
            InvalidSource(5, LanguageFilter.EMPTY)
        } else {
            CountryFlow(
                DbUtil.createFlow(dao.db, false, arrayOf("profile_languages"), ProfileQuery(profile.id, 21)),
                13
            )
        }
        FlowUtils.emitAll(flow, source)
    }
}
