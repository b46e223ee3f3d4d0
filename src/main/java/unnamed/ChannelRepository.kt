package unnamed

import java.util.ArrayList
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import tv.solvirio.core.database.entity.CategoryEntity
import unnamed.EpgRepository as CategoryRepository

/**
 * Channel reads from [channelDao], shaped by the junk-filter, variant-collapse and event-grouping flags.
 */
class ChannelRepository(
    val channelDao: ChannelDao,
    val channelMapper: IoDispatchers,
    val channelFilterSource: DbHolder,
    val categoryRepository: CategoryRepository,
    val featureFlags: AccessGate,
    val dispatcher: CoroutineDispatcher,
) {

    /** The channel DAO under the name the count steps (ChannelCountSuspendLambda) read. */
    val dao: ChannelDao get() = channelDao

    /** The EPG DAO under the name EpgGuideLoader reads. */
    val programmeDao: IoDispatchers get() = channelMapper

    /** The first commit's guide loader: now/next per channel, then the synthetic guide where that is on. */
    fun guideLoader() = EpgGuideLoader(categoryRepository.epgDao, featureFlags)

    /** [attachGuide] under the name EpgGuideLoader.resolveVariants calls: the synthetic fill of rows left empty. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveVariants(rows: List<GuideRow>, now: Long): List<GuideRow> = attachGuide(ArrayList(rows), now) as List<GuideRow>

    val junkFilterFlow: Flow<Boolean> = featureFlags.observe(TuningMode.JUNK_FILTER).map { !it }
    @Suppress("UNCHECKED_CAST")
    val combinedFlow: Flow<CollapseState> = combine(junkFilterFlow, combine(featureFlags.observe(TuningMode.VARIANT_COLLAPSE), featureFlags.observe(TuningMode.EVENT_GROUPING), ::CollapseFlags), PlaylistSyncStep(3, null, 0) as suspend (Boolean, CollapseFlags) -> CollapseState)

    /**
     * Channels, optionally limited to [categoryId], re-queried whenever the junk or collapse flags change.
     */
    fun observeChannels(categoryId: String?, adultAllowed: Boolean, filter: ChannelFilter, limit: Int) =
        combinedFlow.flatMapLatest { options ->
            val showJunk = options.showJunk
            val collapse = options.collapse
            // flatMapLatest cancels the previous query whenever the options change. With both
            // collapse flags off, the plain query runs and rows carry no group size.
            if (!collapse.variantCollapse && !collapse.eventGrouping) {
                plainChannelQuery(showJunk, categoryId, adultAllowed, filter, limit).map { rows -> rows.map { GroupedChannel(it.toChannel(false)) } }
            } else {
                // With collapsing on, each row also carries the size of its event or variant group.
                val grouped =
                    if (categoryId == null) {
                        channelDao.queryGrouped(adultAllowed, showJunk, filter.countries.isEmpty(), filter.countryCodes(), filter.includeNoCountry(), collapse.variantCollapse, collapse.eventGrouping, limit)
                    } else {
                        channelDao.queryGroupedByCategory(categoryId, adultAllowed, showJunk, filter.countries.isEmpty(), filter.countryCodes(), filter.includeNoCountry(), collapse.variantCollapse, collapse.eventGrouping, limit)
                    }
                grouped.map { rows -> rows.map { toChannelItem(it, collapse) } }
            }
        }

    suspend fun getCollapseFlags(): CollapseFlags {
        val variantCollapse = featureFlags.isEnabled(TuningMode.VARIANT_COLLAPSE)
        val eventGrouping = featureFlags.isEnabled(TuningMode.EVENT_GROUPING)
        return CollapseFlags(
            variantCollapse = variantCollapse,
            eventGrouping = eventGrouping
        )
    }

    /**
     * [isJunkShown] under the first commit's name for it: the channel copy and count queries bind
     * its value to their show-junk flag ("? = 1 OR isJunk = 0").
     */
    suspend fun isJunkHidden(): Boolean = isJunkShown()

    /** [isJunkShown] under the channel loader's name for it. */
    suspend fun isJunkVisible(): Boolean = isJunkShown()

    suspend fun isJunkShown(): Boolean {
        // Junk is shown exactly when the JUNK_FILTER flag is off.
        return !featureFlags.isEnabled(TuningMode.JUNK_FILTER)
    }

    fun observeLiveChannels(filter: ChannelFilter, adultAllowed: Boolean): Flow<List<CategoryEntity>> {
        val liveChannels = channelDao.observeByMode("LIVE")
        // transformLatest drops an unfinished count whenever the junk flag changes, so the count
        // always matches the current setting.
        val countFlow = junkFilterFlow.transformLatest(ChannelCountSuspendLambda(null, this, adultAllowed, filter, 0))
        val mergeStep: suspend (List<CategoryEntity>, Map<String, Int>) -> List<CategoryEntity> = { categories, counts -> categories.mapNotNull { c -> counts[c.id]?.let { c.copy(itemCount = it) } } }
        return combine(liveChannels, countFlow, mergeStep)
    }

    suspend fun getChannel(channelId: String) =
        channelDao.findChannel(channelId)?.toChannel(false)

    suspend fun attachGuide(channels: ArrayList<GuideRow>, now: Long): Any? {
        // Only rows without programme data but with a guide id need the guide lookup.
        if (channels.any { it.nowProgram == null && it.nextProgram == null && it.channel.epgChannelId != null }) {
            return withContext(categoryRepository.dispatcher) { guideLoader().syncSynthetic(channels, now) }
        }
        // The input list comes back unchanged when no row needs a guide lookup.
        return channels
    }

    companion object {

        fun toChannelItem(row: ChannelWithBadge, collapse: CollapseFlags): GroupedChannel {
            val source = row.entity.toChannel(false)
            val entity = row.entity
            val variantKey = entity.variantKey
            val eventKey = entity.eventKey

            // Event grouping wins over variant collapse: a row with both keys and both flags on is
            // EVENT. A flag whose key is null falls through to the next case.
            val kind = when {
                collapse.eventGrouping && eventKey != null -> SourceKind.EVENT
                collapse.variantCollapse && variantKey != null -> SourceKind.VARIANT
                else -> SourceKind.NONE
            }

            // The group size is passed as given, even for NONE rows.
            val epgEvent = row.memberCount

            return GroupedChannel(source, kind, epgEvent)
        }

        suspend fun loadGuide(repository: ChannelRepository, list: List<Channel2>): Any? {
            // The time is read once, so every row's guide lookup uses the same instant.
            val now = System.currentTimeMillis()
            return withContext(repository.dispatcher) { repository.guideLoader().resolveVariants(list, repository, now) }
        }
    }
}
