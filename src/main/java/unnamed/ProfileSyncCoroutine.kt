package unnamed

import tv.solvirio.core.database.entity.ProfileEntity

internal class ProfileSyncCoroutine(
    private val request: ProfileRequest
) {

    suspend fun syncCountries(flow: FlowCollector2, profileId: Long) {
        // Получаем профиль по id или дефолтный
        val dao = request.profileDao as ProfileDaoImpl
        // When no profile has this id, a second query supplies one. Only if both give null is an
        // empty source emitted.
        val profile: ProfileEntity? = dao.getProfile(profileId)
            ?: DbUtil.performSuspending(dao.db, true, false, QueryBlock(2))

        val source = if (profile == null) {
            InvalidSource(5, FilterSettings.EMPTY)
        } else {
            // This flow follows the profile_countries table for the resolved profile's id.
            CountryFlow(
                DbUtil.createFlow(dao.db, false, arrayOf("profile_countries"), ProfileQuery(profile.id, 20)),
                12
            )
        }
        FlowUtils.emitAll(flow, source)
    }

    suspend fun syncLanguages(flow: FlowCollector2, profileId: Long) {
        val dao = request.profileDao as ProfileDaoImpl
        val profile: ProfileEntity? = dao.getProfile(profileId)
            ?: DbUtil.performSuspending(dao.db, true, false, QueryBlock(2))

        // Same fallback as for countries, but watching profile_languages.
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

    suspend fun syncGuide(
        flow: FlowCollector2,
        repository: GuideRepository,
        profile: Channel2,
        startTime: Long,
        epg: Boolean
    ) {
        val real = profile.epgChannelId?.takeIf { it.isNotBlank() }
        val syntheticPrefix =
            SyntheticEpgSyncer.syntheticKey(profile.id).takeIf { epg }
        val guideFlow = GuideFlowFactory(repository, profile, startTime)

        // The real id counts only when non-blank, and the synthetic key only when epg is true.
        // With both, the two guide flows are combined.
        val source = when {
            real == null && syntheticPrefix == null -> {
                InvalidSource(5, emptyList<Any>())
            }

            real == null -> {
                // Safe because the first branch already handled both being null.
                guideFlow(syntheticPrefix!!)
            }

            syntheticPrefix == null -> {
                guideFlow(real)
            }

            else -> {
                FlowCombiner(
                    guideFlow(real),
                    guideFlow(syntheticPrefix),
                    CombineTransform(3, null, 1),
                    0
                )
            }
        }
        FlowUtils.emitAll(flow, source)
    }
}
