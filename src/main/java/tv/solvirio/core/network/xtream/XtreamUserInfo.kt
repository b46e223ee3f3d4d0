/*
 * Holds the account fields of an Xtream user-info JSON object, mapping its snake_case keys to
 * camelCase properties and reading every field through one of the Flexible serializers. Missing
 * keys fall back to null, false or an empty list. Two derived properties turn the raw status and
 * auth values into booleans.
 */
package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamUserInfo(
    @Serializable(with = FlexibleStringSerializer::class) val username: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val message: String? = null,
    @Serializable(with = FlexibleIntSerializer::class) val auth: Int? = null,
    @Serializable(with = FlexibleStringSerializer::class) val status: String? = null,
    @SerialName("exp_date") @Serializable(with = FlexibleLongSerializer::class) val expDate: Long? = null,
    @SerialName("is_trial") @Serializable(with = FlexibleBoolSerializer::class)  val isTrial: Boolean = false,
    @SerialName("active_cons") @Serializable(with = FlexibleIntSerializer::class)  val activeConnections: Int? = null,
    @SerialName("max_connections") @Serializable(with = FlexibleIntSerializer::class)  val maxConnections: Int? = null,
    @SerialName("created_at") @Serializable(with = FlexibleLongSerializer::class)  val createdAt: Long? = null,
    @SerialName("allowed_output_formats") @Serializable(with = FlexibleStringListSerializer::class)  val allowedOutputFormats: List<String> = emptyList(),
) {
    /**
     * The match ignores case, so "ACTIVE" also counts; a null status gives false.
     */
    val isActive: Boolean get() = status.equals("Active", ignoreCase = true)
    /**
     * Only the exact value 1 counts; null, 0 or any other number means not authenticated.
     */
    val isAuthenticated: Boolean get() = auth == 1
}
