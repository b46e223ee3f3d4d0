package tv.solvirio.core.network.stalker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleBoolSerializer
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/**
 * Stalker portal profile. Every field has a default, so any of them may be
 * missing from the payload.
 */
@Serializable
data class StalkerProfile(
    @Serializable(with = FlexibleStringSerializer::class) val id: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val status: String? = null,
    @Serializable(with = FlexibleBoolSerializer::class) val blocked: Boolean = false,
    @SerialName("expire_billing_date")
    @Serializable(with = FlexibleStringSerializer::class) val expiresAt: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val phone: String? = null
)
