/*
 * Holds one channel entry decoded with kotlinx.serialization, with every field routed through the
 * Flexible serializers from the xtream package and snake_case keys such as tv_genre_id and
 * use_http_tmp_link mapped to camelCase properties.
 */
package tv.solvirio.core.network.stalker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleBoolSerializer
import tv.solvirio.core.network.xtream.FlexibleIntSerializer
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/**
 * Every property has a default, so a payload missing any key still decodes. The two flags default
 * to false rather than null, so callers never need a null check for them.
 */
@Serializable
data class StalkerChannel(
    @Serializable(with = FlexibleStringSerializer::class) val id: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val name: String? = null,
    @Serializable(with = FlexibleIntSerializer::class) val number: Int? = null,
    @Serializable(with = FlexibleStringSerializer::class) val cmd: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val logo: String? = null,
    @SerialName("tv_genre_id") @Serializable(with = FlexibleStringSerializer::class) val genreId: String? = null,
    @SerialName("xmltv_id") @Serializable(with = FlexibleStringSerializer::class) val xmltvId: String? = null,
    @Serializable(with = FlexibleBoolSerializer::class) val archive: Boolean = false,
    @SerialName("archive_range") @Serializable(with = FlexibleIntSerializer::class) val archiveRange: Int? = null,
    @SerialName("use_http_tmp_link") @Serializable(with = FlexibleBoolSerializer::class) val useHttpTmpLink: Boolean = false,
    @Serializable(with = FlexibleIntSerializer::class) val censored: Int? = null,
)
