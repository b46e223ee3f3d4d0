package unnamed

import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity

/** The catalog DAO (SolviRioDatabase.catalogDao): live channels and their categories. */
interface ChannelDao {
    suspend fun upsertChannels(channels: List<ChannelEntity>)

    suspend fun upsertCategories(categories: List<CategoryEntity>)

    suspend fun findChannel(id: String): ChannelEntity?

    /** [findChannel] under the name some callers use: the channel whose id is [key]. */
    suspend fun findByKey(key: String): ChannelEntity? = findChannel(key)

    /** The categories of one kind (live channels unless told), in their list order. */
    suspend fun getCategories(kind: String = "LIVE"): List<CategoryEntity>

    suspend fun getBySource(sourceId: Long): List<ChannelEntity>

    /** Up to 200 channels of every source in row order, skipping the first [offset]. */
    suspend fun page(offset: Int): List<ChannelEntity>

    /** Up to [limit] channels whose id sorts after [afterId], in id order (keyset paging). */
    suspend fun loadChannelsAfter(afterId: String, limit: Int): List<ChannelEntity>

    suspend fun countBySource(sourceId: Long): Int

    suspend fun countChannels(sourceId: Long): Int = countBySource(sourceId)

    suspend fun deleteBySource(sourceId: Long)

    suspend fun getFavoriteChannels(profileId: Long): List<ChannelEntity>
}
