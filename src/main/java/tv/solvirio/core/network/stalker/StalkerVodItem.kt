/*
 * Describes one video-on-demand entry decoded with kotlinx.serialization, where every field has a
 * default, so a missing JSON key becomes null, false or an empty list instead of failing decoding.
 * Most string, int and boolean fields are decoded by the Flexible serializers shared with the
 * xtream package.
 */
package tv.solvirio.core.network.stalker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solvirio.core.network.xtream.FlexibleBoolSerializer
import tv.solvirio.core.network.xtream.FlexibleIntSerializer
import tv.solvirio.core.network.xtream.FlexibleStringSerializer

/**
 * The JSON keys screenshot_uri, rating_imdb, category_id, is_series and series are mapped to
 * renamed properties, and the other properties use their own names as keys. seriesEpisodes has no
 * custom serializer, so the default list decoding is used and each element must be a JSON integer.
 */
@Serializable
data class StalkerVodItem(
    @Serializable(with = FlexibleStringSerializer::class)
    val id: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val name: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val description: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val cmd: String? = null,
    @SerialName(value = "screenshot_uri")
    @Serializable(with = FlexibleStringSerializer::class)
    val poster: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val director: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val actors: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val year: String? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val genres_str: String? = null,
    @SerialName(value = "rating_imdb")
    @Serializable(with = FlexibleStringSerializer::class)
    val ratingImdb: String? = null,
    @Serializable(with = FlexibleIntSerializer::class)
    val time: Int? = null,
    @SerialName(value = "category_id")
    @Serializable(with = FlexibleStringSerializer::class)
    val categoryId: String? = null,
    @SerialName(value = "is_series")
    @Serializable(with = FlexibleBoolSerializer::class)
    val isSeries: Boolean = false,
    @SerialName(value = "series")
    val seriesEpisodes: List<Int> = emptyList(),
    @Serializable(with = FlexibleStringSerializer::class)
    val added: String? = null,
)
