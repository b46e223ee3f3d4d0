package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "info" part of get_vod_info. Every field is optional.
 */
@Serializable
data class XtreamVodInfo(
    @Serializable(with = FlexibleStringSerializer::class) val plot: String? = null,
    @Serializable(with = FlexibleStringListSerializer::class) val cast: List<String> = emptyList(),
    @Serializable(with = FlexibleStringSerializer::class) val director: String? = null,
    @Serializable(with = FlexibleStringListSerializer::class) val genre: List<String> = emptyList(),
    @SerialName("releasedate") @Serializable(with = FlexibleStringSerializer::class) val releaseDate: String? = null,
    @SerialName("duration_secs") @Serializable(with = FlexibleIntSerializer::class) val durationSecs: Int? = null,
    @SerialName("movie_image") @Serializable(with = FlexibleStringSerializer::class) val image: String? = null,
    @SerialName("backdrop_path") @Serializable(with = FlexibleStringSerializer::class) val backdrop: String? = null,
    @Serializable(with = FlexibleFloatSerializer::class) val rating: Float? = null,
)
