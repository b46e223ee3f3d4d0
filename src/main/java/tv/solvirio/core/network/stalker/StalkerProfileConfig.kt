package tv.solvirio.core.network.stalker

import java.util.TimeZone

/**
 * How to reach one Stalker (MAG middleware) portal and which set-top box to present as. The
 * identity fields are sent with the profile request; blank ones are sent empty.
 */
data class StalkerProfileConfig(
    val portalUrl: String,
    val macAddress: String,
    val userAgent: String,
    val serialNumber: String = "",
    val deviceId: String = "",
    val deviceId2: String = "",
    val signature: String = "",
    val stbType: String = "MAG250",
    val timezone: String = TimeZone.getDefault().id,
)
