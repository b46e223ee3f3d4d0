package unnamed

import kotlinx.coroutines.CoroutineDispatcher as TimeProvider
import unnamed.ChannelDao as ContentCounts
import unnamed.DatabaseHolder as JsonCodec
import unnamed.PlaybackImportGate as Logger
import unnamed.SyncMarkChecker as SyncMarkRepository
import java.io.Serializable
import java.util.ArrayList
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.network.xtream.XtreamCategory
import tv.solvirio.core.network.xtream.XtreamClient
import tv.solvirio.core.network.xtream.XtreamCredentials
import unnamed.ItemType as ContentType
import unnamed.PlaylistConfig as XtreamAccount

class XtreamCategoryMapper(
    val client: XtreamClient,
    val contentCounts: ContentCounts,
    val json: JsonCodec,
    val logger: Logger,
    val syncMarks: SyncMarkRepository,
    val timeProvider: TimeProvider,
) {

    suspend fun fetchCategories(
        account: XtreamAccount,
        credentials: XtreamCredentials,
        type: ContentType,
        fetchedAt: Long,
    ): Serializable {
        // Ordinals 0, 1 and 2 map to live, VOD and series. Any other value throws.
        val response = when (type.ordinal) {
            0 -> client.liveCategories(credentials, account.userAgent)
            1 -> client.vodCategories(credentials, account.userAgent)
            2 -> client.seriesCategories(credentials, account.userAgent)
            else -> throw NoWhenBranchMatchedException()
        }
        // A response without data yields an empty result, not an error.
        val categories = response.getOrNull() as List<*>? ?: emptyList<Any?>()

        val entities = ArrayList<CategoryEntity>()
        // The sort order is the position in the raw response. Skipped entries leave gaps in the
        // numbering.
        categories.forEachIndexed { index, element ->
            val category = element as XtreamCategory
            val id = category.id
            val entity: CategoryEntity?
            if (id != null) {
                val name = category.name?.trim() ?: ""
                // Entries with a missing id, a blank name after trimming, or no scoped id are
                // dropped silently.
                if (name.length != 0) {
                    val categoryId = AdultContentFilter.cacheKey(account, id)
                    if (categoryId != null) {
                        val parentId = category.parentId
                        // The parent id is scoped to the account the same way. A missing parent
                        // stays null.
                        val scopedParentId = if (parentId != null) AdultContentFilter.cacheKey(account, parentId) else null
                        val isAdult = AdultContentFilter.containsAdultKeyword(name)
                        entity = CategoryEntity(
                            categoryId,
                            account.id,
                            type.name,
                            name,
                            scopedParentId,
                            sortOrder = index,
                            isAdult = isAdult,
                            syncedAt = fetchedAt,
                        )
                    } else {
                        entity = null
                    }
                } else {
                    entity = null
                }
            } else {
                entity = null
            }
            if (entity != null) {
                entities.add(entity)
            }
        }
        // The declared type is Serializable, but the value is always an ArrayList of
        // CategoryEntity, which may be empty.
        return entities
    }

    private companion object
}
