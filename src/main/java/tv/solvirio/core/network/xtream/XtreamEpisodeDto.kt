package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One episode of get_series_info. The id is the stream id used in the episode's play URL.
 */
@Serializable
data class XtreamEpisodeDto(
    @Serializable(with = FlexibleStringSerializer::class) val id: String? = null,
    @SerialName("episode_num") @Serializable(with = FlexibleIntSerializer::class) val episodeNum: Int? = null,
    @Serializable(with = FlexibleIntSerializer::class) val season: Int? = null,
    @Serializable(with = FlexibleStringSerializer::class) val title: String? = null,
    @SerialName("container_extension") @Serializable(with = FlexibleStringSerializer::class) val containerExtension: String? = null,
    val info: XtreamEpisodeInfo? = null,
)

/**
 * The "info" object of an episode.
 */
@Serializable
data class XtreamEpisodeInfo(
    @Serializable(with = FlexibleStringSerializer::class) val plot: String? = null,
    @SerialName("movie_image") @Serializable(with = FlexibleStringSerializer::class) val image: String? = null,
    @SerialName("duration_secs") @Serializable(with = FlexibleIntSerializer::class) val durationSecs: Int? = null,
    @Serializable(with = FlexibleFloatSerializer::class) val rating: Float? = null,
)
