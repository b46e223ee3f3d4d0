package unnamed

import kotlinx.coroutines.CancellationException
import tv.solvirio.core.database.entity.SyncMarkEntity

class EpgGuideLoader(
    private val programRepository: ProgrammeDao,
    private val featureFlags: FeatureFlags
) {
    
    suspend fun resolveVariants(channels: List<Channel2>, repository: ChannelRepository, timeout: Long): List<ChannelRow> {
        val ids = channels.mapNotNull { it.epgChannelId }.distinct()
        // Without EPG ids, no lookups run and every row gets empty current and next.
        if (ids.isEmpty()) {
            return repository.resolveVariants(channels.map { channelItem ->
                ChannelRow(channel = channelItem, current = null, next = null)
            }, timeout)
        }
        
        // Ids are queried in pages of 400. If one id gets several programmes, associateBy keeps
        // the last.
        val currentMap = ids.chunked(400).flatMap { page ->
            repository.programmeDao.getCurrentProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        val nextMap = ids.chunked(400).flatMap { page ->
            repository.programmeDao.getNextProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        
        val resolvedRows = channels.map { channelItem ->
            val epgId = channelItem.epgChannelId
            // Only the current programme takes the channel's archive flag; next always gets false.
            ChannelRow(
                channel = channelItem,
                current = epgId?.let { currentMap[it] }?.toProgrammeModel(channelItem.hasArchive()),
                next = epgId?.let { nextMap[it] }?.toProgrammeModel(false)
            )
        }
        
        return repository.resolveVariants(resolvedRows, timeout)
    }

    suspend fun downloadGuide(
        url: String,
        account: Account,
        syncer: GuideSyncer,
        holder: ValueHolder<Any?>,
        sink: GuideSink,
        marker: SyncMarkEntity?,
        notModified: FlagHolder,
        etag: ValueHolder<String?>,
        lastModified: ValueHolder<String?>,
        timeout: Long,
        channelIds: Long
    ) {
        try {
            val requestBuilder = DatabaseWrapper(15)
            requestBuilder.holder = url
            requestBuilder.addHeader("X-SolviRio-UA", account.userAgent)
            marker?.etag?.let { requestBuilder.addHeader("If-None-Match", it) }
            marker?.lastModified?.let { requestBuilder.addHeader("If-Modified-Since", it) }
            
            val request = requestBuilder.createRequest()
            syncer.httpClient.execute(request).use { response ->
                val raw = response.raw
                
                // A 304 counts as "not modified" only if a marker was given, since only then were
                // conditional headers sent. Otherwise it falls through to the failure check.
                if (raw.statusCode == 304 && marker != null) {
                    notModified.value = true
                    return
                }
                if (!response.isSuccessful()) {
                    holder.value = mapHttpError(response)
                    return
                }
                
                // Validators are stored only for a successful response, before the body is parsed.
                etag.value = raw.header("ETag")
                lastModified.value = raw.header("Last-Modified")
                val stream = gunzipIfCompressed(response.body.openStream())
                stream.use { syncer.xmltvSource.syncGuides(it, ParseCallback(sink), timeout, channelIds) }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels instead of being recorded as
            // a download failure.
            if (e is CancellationException) throw e
            AppLogger.log(LogLevel.WARN, "[epg] " + ("guide download failed: " + url), e)
            holder.value = ResultFailures.fromThrowable(e)
        } finally {
            // The sink is closed on every path, including the early returns for 304 and HTTP
            // errors.
            sink.close(null)
        }
    }

    suspend fun syncSynthetic(channels: ArrayList<ChannelRow>, timeout: Long): List<ChannelRow> {
        if (!featureFlags.checkAccess(TuningMode.SYNTHETIC_EPG)) return channels
        
        val targetRows = channels.filter { it.current == null && it.next == null && it.channel.eventKey != null }
        if (targetRows.isEmpty()) return channels
        
        // Synthetic guide entries are keyed by the channel id with the "llsyn:" prefix.
        val runtimeEpgIds = targetRows.map { "llsyn:" + it.channel.id }
        val runtimeCurrent = runtimeEpgIds.chunked(400).flatMap { page ->
            programRepository.getCurrentProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        
        val runtimeNext = runtimeEpgIds.chunked(400).flatMap { page ->
            programRepository.getNextProgrammes(page, timeout)
        }.associateBy { it.channelEpgId }
        
        // The input list is returned unchanged when no synthetic entries exist.
        if (runtimeCurrent.isEmpty() && runtimeNext.isEmpty()) return channels
        
        return channels.map { channelRow ->
            if (channelRow.current != null || channelRow.next != null || channelRow.channel.eventKey == null) {
                return@map channelRow
            }
            
            val runtimeId = "llsyn:" + channelRow.channel.id
            val currentProg = runtimeCurrent[runtimeId]
            val nextProg = runtimeNext[runtimeId]
            
            if (currentProg == null && nextProg == null) return@map channelRow
            
            ChannelRow(
                channel = channelRow.channel,
                current = currentProg?.toProgrammeModel(channelRow.channel.hasArchive()),
                next = nextProg?.toProgrammeModel(false)
            )
        }
    }
}
