/*
 * Holds one genre record decoded with kotlinx.serialization through the shared flexible
 * serializers.
 */
package tv.solvirio.core.network.stalker

import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleIntSerializer
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/**
 * All four fields default to null, so a genre missing any key still decodes.
 */
@Serializable
public data class StalkerGenre(
    @Serializable(FlexibleStringSerializer::class) val id: String? = null,
    @Serializable(FlexibleStringSerializer::class) val title: String? = null,
    @Serializable(FlexibleStringSerializer::class) val alias: String? = null,
    @Serializable(FlexibleIntSerializer::class) val censored: Int? = null
)
