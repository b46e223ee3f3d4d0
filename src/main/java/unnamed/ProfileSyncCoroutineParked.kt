package unnamed

// The member of ProfileSyncCoroutine.kt that waits on classes the tree lacks (GuideRepository, GuideFlowFactory,
// Channel2, CombineTransform, SyntheticEpgSyncer.syntheticKey, FlowCombiner of another version); out of the build
// (README). Move it back to ProfileSyncCoroutine.kt once it compiles there.

internal class ProfileSyncCoroutineParked {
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
