package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Selects alternative channels to fail over to.
 *
 * Given a failing channel (one with a stable [Channel.variantKey]), it loads the enabled
 * siblings on [ioDispatcher], then orders them by measured reliability ([StreamScorer]), so
 * the best known-good source leads.
 */
class FailoverRouter(
    private val repository: ChannelDao,
    private val scorer: ChannelSyncGate,
    private val featureFlags: AccessGate,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Enabled alternatives for [current], best-first. Empty when failover is switched off,
     * when there is no grouping key, or when there are no siblings.
     */
    suspend fun selectFailovers(current: Channel2, smartOn: Boolean): List<Channel2> {
        if (!featureFlags.isEnabled(SmartFeature.FAILOVER)) return emptyList()
        // Blank keys count as missing, so no sibling lookup happens.
        val key = current.variantKey?.takeIf { it.isNotBlank() } ?: return emptyList()

        // Only the query runs on ioDispatcher.
        val siblings = withContext(ioDispatcher) {
            repository.getEnabledSiblings(key, current.id, smartOn)
        }
        if (siblings.isEmpty()) return emptyList()

        val scores = scorer.scoresFor(siblings.map { it.id })
        // Read once so the whole sort uses one instant.
        val now = CursorUtil.now()
        // Siblings without a history rank as NEUTRAL_SCORE; the sort is stable, so ties keep
        // repository order.
        val ranked = siblings.sortedByDescending { ch ->
            scores[ch.id]?.effectiveScore(now) ?: StreamScorer.NEUTRAL_SCORE
        }
        AppLogger.logError(
            TAG,
            "failover: ${ranked.size} alternative(s) for ${current.name} (${scores.size} with a history)",
            LogLevel.INFO,
            null
        )
        return ranked
    }

    /** [selectFailovers] under the name the player view model uses; it passes !showAdult. */
    suspend fun alternativesFor(current: Channel2, hideAdult: Boolean): List<Channel2> =
        selectFailovers(current, hideAdult)

    private companion object {
        const val TAG = "[smart] "
    }
}
