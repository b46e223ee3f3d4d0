/*
 * Collects the guide URLs for a playlist source and deletes programmes that ended more than two
 * days ago. It then imports each URL in turn through GuideImportTask, which shares the window
 * bounds and one Counter. After the downloads it builds the guide from channel names. It reports
 * failure only when nothing was written and some URL failed.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.PlaybackImportGate as BatchWriter
import unnamed.SyncMarkChecker as ImportSettings
import unnamed.PlaylistConfig as XtreamAccount
import kotlinx.coroutines.coroutineScope
import tv.solvirio.core.network.xtream.XtreamCredentials

/** Imports XMLTV programme guides for a playlist source. */
class EpgSyncer(
    val xmltvSource: HttpClient,
    val programRepository: IoDispatchers,
    val channelRepository: ChannelDao,
    val dispatcherProvider: CoroutineDispatcher,
    val preferences: XmltvParser,
    val batchWriter: BatchWriter,
    val syntheticEpgSyncer: SyntheticEpgSyncer,
    val counters: ImportSettings,
) {

    companion object {
        /**
         * Two days in milliseconds; programmes that ended before now minus this are deleted.
         */
        const val WINDOW_PAST_MS = 2L * 86_400_000L
        /**
         * One day in milliseconds, multiplied by daysForward to get the future cutoff.
         */
        const val WINDOW_FUTURE_PAST_DAYS_MS = 86_400_000L
        const val WINDOW_FUTURE_DAYS_MS = 2L * 86_400_000L
    }

    suspend fun syncGuides(
        account: XtreamAccount,
        xmltvUrls: List<String>,
        daysForward: Int,
        progress: ImportProgress,
    ): ImportResult<Int> {
        // A set drops duplicate URLs, so a user URL that is also listed is kept once, in first
        // place.
        val urls = buildSet {
            val userEntered = account.epgUrl?.trim()?.takeIf { it.isNotEmpty() }
            if (userEntered != null) add(userEntered)
            addAll(xmltvUrls.filterNot { it.isBlank() })
            // The URL taken from the Xtream credentials is a fallback, used only when no other URL
            // was found.
            if (isEmpty() && account.type == SourceType.XTREAM) {
                XtreamCredentials.parse(account.url, account.username ?: "", account.password ?: "")
                    ?.let { creds -> add(creds.xmltvUrl) }
            }
        }.toList()
        if (urls.isEmpty()) {
            AppLogger.log(LogLevel.INFO, "[epg] " + "no guide URL for '${account.name}'", null)
            return ImportSuccess(0)
        }

        val channelIds = channelRepository.epgChannelIds().toHashSet()
        // With no EPG channel ids nothing can match, so the import ends as a success with 0.
        if (channelIds.isEmpty()) return ImportSuccess(0)

        val nowMillis = CursorUtil.now()
        val pastCutoff = nowMillis - WINDOW_PAST_MS
        // For daysForward 3 this is now plus 3 days; for 0 it equals now.
        val futureCutoff = daysForward * WINDOW_FUTURE_PAST_DAYS_MS + nowMillis
        val syntheticEnd = nowMillis + WINDOW_FUTURE_DAYS_MS
        progress.reportAllStages(ImportStage.EPG)
        programRepository.deleteEndedBefore(pastCutoff)

        // Identifies this import by forward days and the set of channel ids.
        val windowParams = "$daysForward:${channelIds.size}:${channelIds.sumOf { it.hashCode().toLong() }}"
        val written = Counter()
        var lastError: ErrorResult? = null
        // URLs run one after another. A failure does not stop the later URLs, and lastError keeps
        // only the last failure.
        for (url in urls) {
            val outcome = coroutineScope(
                GuideImportTask(
                    account,
                    url,
                    this,
                    progress,
                    written,
                    windowParams,
                    pastCutoff,
                    futureCutoff,
                    channelIds,
                    syntheticEnd,
                ),
            )
            when (outcome) {
                is ImportFailure -> lastError = outcome.error

                is ImportSuccess -> written.count += (outcome.value as Number).toInt()
            }
        }
        // The guide from channel names follows the downloads; its failure is only logged.
        try {
            syntheticEpgSyncer.syncSyntheticGuide(daysForward)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not swallowed along with other errors.
            throw e
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[epg] guide from channel names failed", e)
        }
        // For example, if one URL fails and another writes 5 rows, the result is success 5; if no
        // URL writes rows, the last error is returned.
        return if (written.count == 0 && lastError != null) ImportFailure(lastError) else ImportSuccess(written.count)
    }
}
