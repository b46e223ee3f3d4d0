package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One EPG listing of an Xtream response.
 */
@Serializable
data class XtreamEpgListing(
    @Serializable(with = FlexibleStringSerializer::class)
    val id: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val title: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val description: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val lang: String? = null,
    @Serializable(with = FlexibleLongSerializer::class)
    @SerialName("start_timestamp")
    val startTimestamp: Long? = null,
    @Serializable(with = FlexibleLongSerializer::class)
    @SerialName("stop_timestamp")
    val stopTimestamp: Long? = null,
    @Serializable(with = FlexibleBoolSerializer::class)
    @SerialName("now_playing")
    val nowPlaying: Boolean = false,
    @Serializable(with = FlexibleBoolSerializer::class)
    @SerialName("has_archive")
    val hasArchive: Boolean = false,
)
