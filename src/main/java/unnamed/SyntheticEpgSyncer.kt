package unnamed

import unnamed.AccessGate as FeatureFlags
import java.util.concurrent.TimeUnit
import tv.solvirio.core.database.entity.ProgrammeEntity

/**
 * Derives a placeholder guide from the channel NAME when (and only when) the provider ships
 * no EPG for it and the synthetic EPG mode is switched on. The start time is read from the name.
 * The finish time is NOT in the name, so we guess each slot runs 3 hours.
 *
 * Channels whose EPG id still has real guide data are skipped, so real EPG always wins.
 * Rows carry isSynthetic = true, and while the mode is off every synthetic row is cleared.
 */
class SyntheticEpgSyncer(
    private val channelDao: ChannelDao,
    private val programmeDao: IoDispatchers,
    private val featureFlags: FeatureFlags,
) {
    /**
     * Writes slots overlapping [now - 2 days, now + horizonDays). Always sweeps out the previous
     * synthetic rows of every channel it visits, so a stale guess can't linger.
     * Returns the number of slots written.
     */
    suspend fun syncSyntheticGuide(horizonDays: Int): Int {
        if (!featureFlags.checkAccess(TuningMode.SYNTHETIC_EPG)) {
            // Mode is off: clear any previous synthetic rows and stop.
            programmeDao.clearSyntheticRows()
            return 0
        }
        val now = CursorUtil.now()
        // Two days of history so a slot that is already running still shows.
        val windowStart = now - TimeUnit.DAYS.toMillis(2)
        val windowEnd = now + TimeUnit.DAYS.toMillis(horizonDays.toLong())
        var written = 0
        var offset = 0
        while (true) {
            val channels = channelDao.page(offset)
            if (channels.isEmpty()) break
            // Advance by the rows actually returned, not a fixed step.
            offset += channels.size

            // EPG ids that still have real (non-synthetic) guide data ending after the window start.
            val epgIds = channels.mapNotNull { it.epgChannelId?.takeIf { id -> id.isNotBlank() } }.distinct()
            // Skips the lookup when no channel on the page has an EPG id.
            val withRealGuide: Set<String> = if (epgIds.isEmpty()) emptySet() else {
                programmeDao.channelEpgIdsWithRealGuide(epgIds, windowStart).toSet()
            }

            val rows = ArrayList<ProgrammeEntity>()
            for (channel in channels) {
                // A null or blank EPG id is never in the set, so such channels are always
                // synthesised.
                if (channel.epgChannelId in withRealGuide) continue // real EPG wins; never synthesise
                val (title, start) = TextNormalizer.parseDateSuffix(channel.name) as Pair<String, Long?>
                if (start == null) continue // no time carried → not safe to place
                if (start >= windowEnd) continue
                // E.g. a start of 20:00 gives an end of 23:00.
                val end = start + estimatedSlotMillis
                // Half-open window: a slot ending exactly at windowStart is dropped.
                if (end <= windowStart) continue // already over
                rows.add(
                    ProgrammeEntity(
                        channelEpgId = SYNTHETIC_PREFIX + channel.id,
                        title = TextNormalizer.cleanWhitespace(TextNormalizer.normalizeTitle(title))
                            .ifBlank { title.trim() }
                            .ifBlank { channel.name.trim() },
                        description = NOTE,
                        startAt = start,
                        endAt = end,
                        category = channel.groupTitle?.takeIf { it.isNotBlank() },
                        isSynthetic = true,
                    ),
                )
            }

            // Replace this page's previous guesses with whatever is current.
            val channelIds = channels.map { SYNTHETIC_PREFIX + it.id }
            // Runs for every channel on the page, including those skipped above, so a channel that
            // gains real EPG or loses its time suffix drops its old guesses. Delete must come
            // before upsert.
            programmeDao.deleteSyntheticFor(channelIds)
            if (rows.isNotEmpty()) programmeDao.upsertAll(rows)
            written += rows.size
            // A page shorter than 200 is taken as the last one, which saves a final empty query.
            if (channels.size < 200) break
        }
        if (written > 0) {
            AppLogger.log(LogLevel.INFO, "[epg] derived $written guide slots from channel names", null)
        }
        return written
    }

    companion object {
        /**
         * Rows are keyed by this prefix plus the channel's own id, never by its EPG id.
         */
        private const val SYNTHETIC_PREFIX = "llsyn:"
        private const val NOTE =
            "Start time read from the channel name. The finish time is an estimate \u2014 this channel sends no guide data."
        private const val estimatedSlotMillis = 10_800_000L // 3 hours
    }
}
