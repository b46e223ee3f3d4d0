package unnamed

import kotlin.coroutines.Continuation
import tv.solvirio.core.database.entity.CategoryEntity

/**
 * Joins a media type's categories with their filtered item counts: each category that has items
 * gets its count, and categories without any are left out.
 */
class CategoryCountMerger(
    val arity: Int,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (List<CategoryEntity>, Map<String, Int>) -> List<CategoryEntity> {
    override suspend fun invoke(categories: List<CategoryEntity>, counts: Map<String, Int>): List<CategoryEntity> =
        categories.mapNotNull { c -> counts[c.id]?.let { c.copy(itemCount = it) } }
}
