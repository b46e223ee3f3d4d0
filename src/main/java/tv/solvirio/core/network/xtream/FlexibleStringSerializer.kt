package tv.solvirio.core.network.xtream

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a string that may arrive as a primitive or as an array. Results are trimmed. Blank text,
 * JSON null, objects, empty arrays and non-JSON decoders all yield null.
 */
object FlexibleStringSerializer : KSerializer<String?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String? {
        val jsonDecoder = decoder as? JsonDecoder ?: return null
        val element = jsonDecoder.decodeJsonElement()
        // The JsonNull check matters here. JsonNull is a JsonPrimitive whose content is
        // "null", and without this check that text would be returned.
        if (element is JsonNull) return null
        if (element is JsonPrimitive) {
            val trimmed = element.content.trim()
            if (trimmed.isNotEmpty()) return trimmed
        } else if (element is JsonArray) {
            // Only the first array element is used, so ["  HD ", "SD"] gives "HD". A blank
            // first element yields null even when later elements are not blank.
            val first = element.firstOrNull()
            if (first != null) {
                val trimmedFirst = first.jsonPrimitive.content.trim()
                if (trimmedFirst.isNotEmpty()) return trimmedFirst
            }
        }
        return null
    }

    override fun serialize(encoder: Encoder, value: String?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value)
        }
    }
}
