/*
 * Holds one programme guide entry decoded with kotlinx.serialization, each field passing through
 * the flexible serializers shared with the xtream package.
 */
package tv.solvirio.core.network.stalker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleBoolSerializer
import tv.solvirio.core.network.xtream.FlexibleLongSerializer
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/**
 * Every field has a default, so a missing key decodes to null, or to false for hasArchive;
 * SerialName maps keys such as ch_id and mark_archive.
 */
@Serializable
public data class StalkerEpgEntry(
    @Serializable(FlexibleStringSerializer::class) val id: String? = null,
    @Serializable(FlexibleStringSerializer::class) @SerialName("ch_id") val channelId: String? = null,
    @Serializable(FlexibleStringSerializer::class) val name: String? = null,
    @Serializable(FlexibleStringSerializer::class) val descr: String? = null,
    @Serializable(FlexibleLongSerializer::class) @SerialName("start_timestamp") val startTimestamp: Long? = null,
    @Serializable(FlexibleLongSerializer::class) @SerialName("stop_timestamp") val stopTimestamp: Long? = null,
    @Serializable(FlexibleBoolSerializer::class) @SerialName("mark_archive") val hasArchive: Boolean = false
)
