package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the "seasons" array of get_series_info.
 */
@Serializable
data class XtreamSeasonDto(
    @SerialName("season_number") @Serializable(with = FlexibleIntSerializer::class) val seasonNumber: Int? = null,
    @Serializable(with = FlexibleStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val overview: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val cover: String? = null,
    @SerialName("cover_big") @Serializable(with = FlexibleStringSerializer::class) val coverBig: String? = null,
    @SerialName("episode_count") @Serializable(with = FlexibleIntSerializer::class) val episodeCount: Int? = null,
)
