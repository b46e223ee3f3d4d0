package unnamed

import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity

/** The catalog DAO (SolviRioDatabase.catalogDao): live channels and their categories. */
interface ChannelDao {
    suspend fun upsertChannels(channels: List<ChannelEntity>)

    suspend fun upsertCategories(categories: List<CategoryEntity>)

    suspend fun findChannel(id: String): ChannelEntity?

    suspend fun getBySource(sourceId: Long): List<ChannelEntity>

    suspend fun countBySource(sourceId: Long): Int

    suspend fun deleteBySource(sourceId: Long)

    suspend fun getFavoriteChannels(profileId: Long): List<ChannelEntity>
}
