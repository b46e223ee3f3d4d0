package unnamed

import tv.solvirio.core.database.entity.StreamHealthEntity

/** How FailoverRouter ranks streams by their stored health (STREAM_HEALTH). */
object StreamScorer {
    /** The score of a stream with no history, and of one with as many successes as failures. */
    const val NEUTRAL_SCORE = 0.5

    /** A run of failures counts in full right after the last one and fades out over this time. */
    const val FAILURE_MEMORY_MS = 60L * 60 * 1000
}

/**
 * The stream's score at [now], from 0 (fails) to 1 (plays): its success share, counting one
 * success and one failure up front so that a short history stays near [StreamScorer.NEUTRAL_SCORE],
 * halved for each consecutive failure while the last one is recent.
 * For example 8 successes and no failure give 0.9; 2 more failures in a row, the last a minute
 * ago, give about 0.2.
 */
fun StreamHealthEntity.effectiveScore(now: Long): Double {
    val share = (successCount + 1.0) / (successCount + failureCount + 2.0)
    val sinceFailure = lastFailureAt?.let { now - it } ?: return share
    if (consecutiveFailures <= 0 || sinceFailure >= StreamScorer.FAILURE_MEMORY_MS) return share
    val weight = 1.0 - sinceFailure.coerceAtLeast(0L).toDouble() / StreamScorer.FAILURE_MEMORY_MS
    val penalty = Math.pow(0.5, consecutiveFailures.toDouble())
    return share * (1.0 - weight * (1.0 - penalty))
}
