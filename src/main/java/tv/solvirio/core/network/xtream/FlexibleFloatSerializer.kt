package tv.solvirio.core.network.xtream

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads a float that may arrive as a number or as a string. Blank text, the exact text "N/A", JSON
 * null, objects, arrays, text the parser rejects and non-JSON decoders all yield null.
 */
object FlexibleFloatSerializer : KSerializer<Float?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleFloat", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Float? {
        val jsonDecoder = decoder as? JsonDecoder ?: return null
        val element = jsonDecoder.decodeJsonElement()
        if (element is JsonNull) return null
        val primitive = element as? JsonPrimitive ?: return null
        val trimmed = primitive.content.trim()
        // The "N/A" check is case-sensitive and runs after trimming, so other
        // spellings go on to the parser.
        if (trimmed.isEmpty() || trimmed == "N/A") return null
        return trimmed.toFloatOrNull()
    }

    /**
     * Null is written as JSON null, so a missing value stays missing on output.
     */
    override fun serialize(encoder: Encoder, value: Float?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeFloat(value)
        }
    }
}
