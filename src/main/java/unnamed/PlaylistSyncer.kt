package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The source manager (SourceManagerFactory): syncs one source into the catalogue. It runs the
 * import of the source's kind (M3U: M3uPlaylistImporter through [m3u]; Xtream: XtreamImporter
 * through [xtream]; Stalker: StalkerImporter through [stalker]), records the outcome on
 * the source (last refresh time or error), imports the source's guide ([guide], with the guide
 * URLs the playlist named) and, when asked, rebuilds the search index ([storage]). PlaylistImporter
 * syncs every source and rebuilds the index once at the end; PlaylistImportJob syncs one source and
 * always rebuilds. Rows an import writes are stamped with the run's id, SyncOptions.requestedAt.
 */
class PlaylistSyncer internal constructor(
    /** The sources table. */
    val source: SourceDao,
    val channelDao: ChannelDao,
    val vodDao: DatabaseHolder,
    private val xtream: XtreamCategoryMapper,
    private val m3u: PlaylistFetcher,
    private val stalker: PageFetcher,
    private val guide: EpgSyncer,
    /** The search index the syncs feed. */
    val storage: SearchIndexer,
    private val syncMarks: SyncMarkChecker,
    private val preferences: PreferenceStore2,
    /** The dispatcher every sync runs on. */
    val syncLogger: CoroutineDispatcher,
) {
    /** The pace of the imports, which the player holds while it is busy. */
    val gate: PlaybackImportGate get() = xtream.settings

    /** One sync at a time: two runs of a source at once would each prune the rows the other stamped. */
    private val running = Mutex()


    /**
     * Syncs [config] into the catalogue, reporting into [progress]; with [forceIndex] the search
     * index is rebuilt afterwards. A failed import is returned as its error and stored on the
     * source; a failed guide import is only logged.
     */
    suspend fun syncPlaylist(
        config: PlaylistConfig,
        progress: ImportProgress,
        options: SyncOptions,
        forceIndex: Boolean = false,
    ): ImportResult<SyncReport> = running.withLock { withContext(syncLogger) {
        // A playlist turned off or removed while this run waited for another keeps its channels, films and series out.
        if (source.getSource(config.id)?.enabled != true) return@withContext ImportFailure(GenericError("That playlist is turned off or removed"))
        val runId = options.requestedAt
        val session = SectionSyncManager(config, syncMarks, options.resumeSince)
        val outcome = try {
            when (config.type) {
                SourceType.M3U -> M3uPlaylistImporter.importPlaylistIfStale(progress, config, m3u, session, runId)
                SourceType.XTREAM -> when (val imported = XtreamImporter(config, progress, xtream, session, runId, source).run()) {
                    is ImportFailure -> imported
                    // The guide URL of a panel follows from its login (EpgSyncer).
                    is ImportSuccess -> ImportSuccess(PlaylistImportReport(imported.value, emptyList()))
                }
                SourceType.STALKER -> when (val imported = StalkerImporter(config, progress, stalker, channelDao, syncMarks, session, runId, syncLogger).run()) {
                    is ImportFailure -> imported
                    is ImportSuccess -> ImportSuccess(PlaylistImportReport(imported.value, emptyList()))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SyncException) {
            ImportFailure(e.error)
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[sync] import of '${config.name}' failed", e)
            ImportFailure(ErrorResult.from(e))
        }
        val finishedAt = CursorUtil.now()
        when (outcome) {
            is ImportFailure -> {
                source.updateSyncStatus(config.id, config.lastSyncAt, outcome.error.displayMessage())
                // The panel answered that the account has expired or is banned: the stored account says so, not the status of its last sync.
                val expired = outcome.error as? ExpiredAccount
                val status = if (expired != null) "Expired" else "Banned".takeIf { outcome.error == InvalidCredentials("This account is banned") }
                if (status != null && config.account != null) {
                    source.updateAccount(config.id, config.account.copy(status = status, expiresAt = expired?.expiresAt ?: config.account.expiresAt))
                }
                outcome
            }
            else -> {
                val report = (outcome as ImportSuccess<*>).value as PlaylistImportReport
                source.updateSyncStatus(config.id, finishedAt, null)
                // Setup offers "Start watching" while the guide comes (an M3U import counts none of its own).
                progress.reportAllStages(ImportStage.CHANNELS, 1f, report.counts.channels)
                val days = preferences.settingsFlow.first().guideDaysAhead
                // The catalogue is in by now: a guide that fails, even by throwing, is only logged.
                val guideResult = try {
                    guide.syncGuides(config, report.warnings, days, progress)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ImportFailure(ErrorResult.from(e))
                }
                if (guideResult is ImportFailure) {
                    AppLogger.log(LogLevel.WARN, "[sync] guide of '${config.name}': ${guideResult.error.displayMessage()}", null)
                }
                if (forceIndex) {
                    progress.reportAllStages(ImportStage.INDEXING)
                    storage.runRebuild(progress)
                }
                val counts = report.counts
                ImportSuccess(
                    SyncReport(
                        updated = counts.changes,
                        liveItems = counts.channels,
                        movies = counts.movies,
                        series = counts.series,
                    ),
                )
            }
        }
    } }
}
