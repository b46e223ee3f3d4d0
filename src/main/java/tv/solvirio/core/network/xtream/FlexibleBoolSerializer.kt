package tv.solvirio.core.network.xtream

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads loosely typed JSON booleans. Only "1", "on", "yes" and "true" map to true, after trimming
 * and lower-casing. Every other input, including "0", objects, arrays and non-JSON decoders, maps
 * to false, so this never returns null.
 */
object FlexibleBoolSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FlexibleBool", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Boolean {
        // Only JSON decoders are handled. Any other decoder yields false without reading anything.
        val jsonDecoder = decoder as? JsonDecoder ?: return false
        val element = jsonDecoder.decodeJsonElement()
        // JSON null is a JsonPrimitive whose content is "null", so it falls through to
        // false.
        val value = element as? JsonPrimitive ?: return false
        // Locale.ROOT keeps lower-casing independent of the device locale, so " TRUE "
        // and "Yes" match under any language setting.
        val lowerCase = value.content.trim().lowercase(Locale.ROOT)
        // Each case is the hashCode of its literal; for example, "1" hashes to 49. The
        // equals check rejects other strings that share the same hash.
        return when (lowerCase) {
            "1", "on", "yes", "true" -> true
            else -> false
        }
    }

    /**
     * Writes a real JSON boolean, so an input of "yes" comes back out as true.
     */
    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
