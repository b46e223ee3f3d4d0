package tv.solvirio.core.network.stalker

import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/** Stalker session token together with its random value. */
@Serializable
data class StalkerToken(
    @Serializable(with = FlexibleStringSerializer::class) val token: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val random: String? = null
)
