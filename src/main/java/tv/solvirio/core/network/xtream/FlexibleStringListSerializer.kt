package tv.solvirio.core.network.xtream

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads a list of strings from either a JSON array or a single delimited string. Any other
 * element, and any non-JSON decoder, yields the shared empty list.
 */
object FlexibleStringListSerializer : KSerializer<List<String>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleStringList", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): List<String> {
        val jsonDecoder = decoder as? JsonDecoder ?: return emptyList()
        val element = jsonDecoder.decodeJsonElement()
        if (element is JsonArray) {
            val arrayList = ArrayList<String>()
            for (next in element) {
                // Non-primitive array elements are skipped. Primitive elements are trimmed
                // and blank ones dropped. In this branch "N/A" entries are kept.
                val trimmed = (next as? JsonPrimitive)?.content?.trim()
                if (!trimmed.isNullOrEmpty()) {
                    arrayList.add(trimmed)
                }
            }
            return arrayList
        }
        if (element is JsonPrimitive) {
            // A single string is split on ',', '|' and ';'. For example, "Drama,
            // Action|N/A;" becomes ["Drama", "Action"], because blank pieces and exact
            // "N/A" pieces are dropped after trimming.
            return element.content.split(',', '|', ';')
                .map { it.trim() }
                .filter { it.isNotEmpty() && it != "N/A" }
        }
        return emptyList()
    }

    /**
     * Writes one comma-joined string. A list read from '|' or ';' text therefore comes back joined
     * with commas, and an element that contains a comma splits in two when read again.
     */
    override fun serialize(encoder: Encoder, value: List<String>) {
        encoder.encodeString(value.joinToString(","))
    }
}
