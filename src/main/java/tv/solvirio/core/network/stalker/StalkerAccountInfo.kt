/*
 * Holds a Stalker account's MAC, phone, end date and tariff plan decoded by kotlinx.serialization,
 * with every field read through FlexibleStringSerializer.
 */
package tv.solvirio.core.network.stalker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/**
 * Every field defaults to null, so a response missing any key still decodes; the JSON keys
 * end_date and tariff_plan map to endDate and tariffPlan.
 */
@Serializable
data class StalkerAccountInfo(
    @Serializable(with = FlexibleStringSerializer::class)
    val mac: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val phone: String? = null,
    @SerialName("end_date")
    @Serializable(with = FlexibleStringSerializer::class)
    val endDate: String? = null,
    @SerialName("tariff_plan")
    @Serializable(with = FlexibleStringSerializer::class)
    val tariffPlan: String? = null,
)
