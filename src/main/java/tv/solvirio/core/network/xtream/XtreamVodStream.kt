/*
 * Describes one VOD stream entry as decoded from JSON. Every field is nullable with a null
 * default, so an object that lacks a key still decodes and leaves that field null. Each of the ten
 * fields is read through a custom serializer picked by its Kotlin type instead of the default one.
 */
package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamVodStream(
    @Serializable(with = FlexibleIntSerializer::class)
    val num: Int? = null,
    @Serializable(with = FlexibleStringSerializer::class)
    val name: String? = null,
    @SerialName("stream_id")
    @Serializable(with = FlexibleStringSerializer::class)
    val streamId: String? = null,
    @SerialName("stream_icon")
    @Serializable(with = FlexibleStringSerializer::class)
    val icon: String? = null,
    @Serializable(with = FlexibleFloatSerializer::class)
    val rating: Float? = null,
    @SerialName("rating_5based")
    @Serializable(with = FlexibleFloatSerializer::class)
    val rating5: Float? = null,
    @Serializable(with = FlexibleLongSerializer::class)
    val added: Long? = null,
    @SerialName("category_id")
    @Serializable(with = FlexibleStringSerializer::class)
    val categoryId: String? = null,
    @SerialName("container_extension")
    @Serializable(with = FlexibleStringSerializer::class)
    val containerExtension: String? = null,
    @SerialName("direct_source")
    @Serializable(with = FlexibleStringSerializer::class)
    val directSource: String? = null
)
