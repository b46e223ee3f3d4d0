package tv.solvirio.core.database.entity

/**
 * Only id, sourceId, kind and name are required; other fields default.
 */
public data class CategoryEntity(
    val id: String,
    val sourceId: Long,
    val kind: String,
    val name: String,
    val parentId: String? = null,
    val itemCount: Int = 0,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val isAdult: Boolean = false,
    val syncedAt: Long = 0,
)
