package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Xtream live stream entry.
 * All fields are optional.
 */
@Serializable
data class XtreamLiveStream(
    @Serializable(with = FlexibleIntSerializer::class) val num: Int? = null,
    @Serializable(with = FlexibleStringSerializer::class) val name: String? = null,
    @SerialName("stream_id") @Serializable(with = FlexibleStringSerializer::class) val streamId: String? = null,
    @SerialName("stream_icon") @Serializable(with = FlexibleStringSerializer::class) val icon: String? = null,
    @SerialName("epg_channel_id") @Serializable(with = FlexibleStringSerializer::class) val epgChannelId: String? = null,
    @Serializable(with = FlexibleLongSerializer::class) val added: Long? = null,
    @SerialName("category_id") @Serializable(with = FlexibleStringSerializer::class) val categoryId: String? = null,
    @SerialName("tv_archive") @Serializable(with = FlexibleBoolSerializer::class) val hasArchive: Boolean = false,
    @SerialName("tv_archive_duration") @Serializable(with = FlexibleIntSerializer::class) val archiveDays: Int? = null,
    @SerialName("direct_source") @Serializable(with = FlexibleStringSerializer::class) val directSource: String? = null,
    @SerialName("custom_sid") @Serializable(with = FlexibleStringSerializer::class) val customSid: String? = null,
)
