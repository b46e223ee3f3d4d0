package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A series as get_series lists it, and the "info" part of get_series_info. Every field is
 * optional; cast and genre arrive as one delimited string or as an array.
 */
@Serializable
data class XtreamSeries(
    @Serializable(with = FlexibleStringSerializer::class) val name: String? = null,
    @SerialName("series_id") @Serializable(with = FlexibleStringSerializer::class) val seriesId: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val cover: String? = null,
    @Serializable(with = FlexibleStringSerializer::class) val plot: String? = null,
    @Serializable(with = FlexibleStringListSerializer::class) val cast: List<String> = emptyList(),
    @Serializable(with = FlexibleStringListSerializer::class) val genre: List<String> = emptyList(),
    @Serializable(with = FlexibleStringSerializer::class) val releaseDate: String? = null,
    @Serializable(with = FlexibleFloatSerializer::class) val rating: Float? = null,
    @SerialName("rating_5based") @Serializable(with = FlexibleFloatSerializer::class) val rating5: Float? = null,
    // backdrop_path is an array of URLs; the first one is kept.
    @SerialName("backdrop_path") @Serializable(with = FlexibleStringSerializer::class) val backdrop: String? = null,
    @SerialName("category_id") @Serializable(with = FlexibleStringSerializer::class) val categoryId: String? = null,
    /** When the panel added or last changed the series, in seconds (the list's added time). */
    @SerialName("last_modified") @Serializable(with = FlexibleLongSerializer::class) val lastModified: Long? = null,
)
