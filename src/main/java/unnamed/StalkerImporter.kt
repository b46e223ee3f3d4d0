package unnamed

import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.network.stalker.StalkerChannel

/**
 * The live catalogue of a Stalker (MAG) portal (I9): its genres become the source's LIVE
 * categories and the channel pages of [fetcher] its channels, written in batches stamped with the
 * run [runId]. Channels and categories the portal no longer lists are removed only when it sent a
 * complete list (SyncMarkChecker.compactIfNeeded, as in the Xtream import). A channel keeps the
 * portal's `cmd`; its stream link is created at play time.
 */
internal class StalkerImporter(
    private val account: PlaylistConfig,
    private val progress: ImportProgress,
    private val fetcher: PageFetcher,
    private val channelDao: ChannelDao,
    private val syncMarks: SyncMarkChecker,
    private val session: SyncSession,
    private val runId: Long,
) {
    suspend fun run(): ImportResult<ImportCounts> {
        val config = account.toStalkerConfig()
            ?: return ImportFailure(InvalidCredentials("This portal is missing its address or MAC address"))
        ImportProgressUtils.setStage(progress, ImportStage.AUTHENTICATING)
        // The genre list is the first portal call: a failed login or handshake ends the import here.
        val genres = when (val listed = fetcher.client.genres(config)) {
            is ImportFailure -> return listed
            is ImportSuccess -> listed.value
        }
        if (session.isDone(ImportPhase.CHANNELS)) {
            return ImportSuccess(ImportCounts(channels = channelDao.countChannels(account.id)))
        }
        ImportProgressUtils.setStage(progress, ImportStage.CATEGORIES)
        val categories = genres.mapIndexedNotNull { index, genre ->
            val title = genre.title?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapIndexedNotNull null
            val id = AdultContentFilter.cacheKey(account, genre.id) ?: return@mapIndexedNotNull null
            CategoryEntity(
                id, account.id, ItemType.LIVE.name, title,
                sortOrder = index,
                isAdult = genre.censored == 1 || AdultContentFilter.containsAdultKeyword(title),
                syncedAt = runId,
            )
        }
        if (categories.isNotEmpty()) channelDao.upsertCategories(categories)
        val categoryNames = categories.associate { it.id to it.name }
        val adultCategoryIds = categories.filter { it.isAdult }.mapTo(HashSet()) { it.id }

        ImportProgressUtils.setStage(progress, ImportStage.CHANNELS)
        val existing = channelDao.countChannels(account.id)
        var sent = 0
        var changes = 0
        fetcher.fetchChannelPages(config) { page ->
            val rows = page.mapNotNull { it.toChannelEntity(categoryNames, adultCategoryIds) }
            sent += page.size
            for (batch in rows.chunked(fetcher.cache.batchSize)) {
                fetcher.cache.await()
                changes += channelDao.upsertChannels(batch, runId).size
            }
            ImportProgressUtils.setStage(progress, ImportStage.CHANNELS, itemsFetched = sent)
        }
        var channelCount = sent
        if (syncMarks.compactIfNeeded(account, ImportPhase.CHANNELS, sent, existing)) {
            changes += channelDao.deleteStaleChannels(account.id, runId)
            if (categories.isNotEmpty()) channelDao.deleteStaleCategories(ItemType.LIVE.name, account.id, runId)
        } else {
            AppLogger.log(LogLevel.WARN, "[stalker] portal sent $sent channels against $existing; keeping the rest", null)
            channelCount = channelDao.countChannels(account.id)
        }
        session.markDone(ImportPhase.CHANNELS)
        ImportProgressUtils.setStage(progress, ImportStage.CHANNELS, 1.0f, itemsFetched = channelCount, itemsTotal = channelCount)
        return ImportSuccess(ImportCounts(channels = channelCount, changes = changes))
    }

    private fun StalkerChannel.toChannelEntity(categoryNames: Map<String, String>, adultCategoryIds: Set<String>): ChannelEntity? {
        val channelId = id?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val title = name?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val category = AdultContentFilter.cacheKey(account, genreId)?.takeIf { it in categoryNames }
        return ChannelEntity(
            "${account.id}:$channelId", account.id, channelId, title, TitleNormalizer.normalize(title),
            number = number,
            logoUrl = logo?.takeIf { it.isNotBlank() },
            categoryId = category,
            groupTitle = category?.let { categoryNames[it] },
            epgChannelId = xmltvId?.takeIf { it.isNotBlank() },
            cmd = cmd,
            archiveDays = if (archive) archiveRange ?: 0 else 0,
            isAdult = censored == 1 || category in adultCategoryIds || AdultContentFilter.containsAdultKeyword(title),
            sortOrder = number ?: 0,
            syncedAt = runId,
            userAgent = account.userAgent,
        )
    }
}
