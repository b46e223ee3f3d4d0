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
 * Reads an int from a number or a numeric string. Blank text, text both parsers reject, JSON null,
 * non-primitive input and non-JSON decoders all yield null.
 */
object FlexibleIntSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleInt", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int? {
        val jsonDecoder = decoder as? JsonDecoder ?: return null
        val element = jsonDecoder.decodeJsonElement()
        if (element is JsonNull) return null
        val primitive = element as? JsonPrimitive ?: return null
        val trimmed = primitive.content.trim().ifEmpty { null } ?: return null
        // Integer parsing runs first, so exact integer text never passes through a
        // double.
        trimmed.toIntOrNull()?.let { return it }
        // Fractional text falls back to a double and is truncated toward zero:
        // "12.7" gives 12 and "-3.9" gives -3. Values beyond the int range clamp
        // to Integer.MAX_VALUE or MIN_VALUE under Java narrowing; for example,
        // "3e10" gives 2147483647.
        return trimmed.toDoubleOrNull()?.toInt()
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeInt(value)
        }
    }
}
