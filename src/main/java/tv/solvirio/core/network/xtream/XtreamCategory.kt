/*
 * Decodes one category entry; each field goes through FlexibleStringSerializer, and any field
 * whose key is missing from the JSON defaults to null.
 */
package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamCategory(
    @SerialName("category_id") @Serializable(with = FlexibleStringSerializer::class) val id: String? = null,
    @SerialName("category_name") @Serializable(with = FlexibleStringSerializer::class) val name: String? = null,
    @SerialName("parent_id") @Serializable(with = FlexibleStringSerializer::class) val parentId: String? = null,
)
