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
 * Reads a long from a number or a numeric string. Blank text, text both parsers reject, JSON null,
 * non-primitive input and non-JSON decoders all yield null.
 */
object FlexibleLongSerializer : KSerializer<Long?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleLong", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long? {
        val jsonDecoder = decoder as? JsonDecoder ?: return null
        val element = jsonDecoder.decodeJsonElement()
        if (element is JsonNull) return null
        val primitive = element as? JsonPrimitive ?: return null
        val trimmed = primitive.content.trim().ifEmpty { null } ?: return null
        // Parsing as a long first keeps large integers exact. Through a double,
        // "9007199254740993" would round to 9007199254740992.
        trimmed.toLongOrNull()?.let { return it }
        // Fractional text is truncated toward zero: "1.5e3" gives 1500 and "7.9"
        // gives 7. Beyond the long range, the cast clamps to Long.MAX_VALUE or
        // MIN_VALUE.
        return trimmed.toDoubleOrNull()?.toLong()
    }

    override fun serialize(encoder: Encoder, value: Long?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeLong(value)
        }
    }
}
