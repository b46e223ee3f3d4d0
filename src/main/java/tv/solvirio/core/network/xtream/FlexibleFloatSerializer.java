/*
 * Reads a float from a JSON number or a numeric string after trimming whitespace. It yields null
 * for JSON null, non-primitives, blank text, "N/A" or text the parser rejects, so a bad value
 * never fails the decode. Encoding writes JSON null for null and a JSON float otherwise.
 */
package tv.solvirio.core.network.xtream;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import unnamed.DescriptorFactory;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.NumberParsing;
import unnamed.StringUtils;

public final class FlexibleFloatSerializer implements KSerializer {
    public static final FlexibleFloatSerializer INSTANCE = new FlexibleFloatSerializer();
    private static final SerialDescriptor descriptor = DescriptorFactory.create("FlexibleFloat");


    @Override
    public Float deserialize(Decoder decoder) {
        Float parsed;
        // A null decoder throws a NullPointerException, and non-JSON decoders give null.
        decoder.getClass();
        JsonPrimitive primitive = null;
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            if (element != null && !(element instanceof JsonNull)) {
                if (element instanceof JsonPrimitive) {
                    primitive = (JsonPrimitive) element;
                }
                if (primitive != null) {
                    String trimmed = StringUtils.trim(primitive.getContent()).toString();
                    // Blank text and the exact string "N/A" are cleared before parsing. The
                    // comparison is case-sensitive, so "n/a" still reaches the parser. Example: "
                    // 7.5 " trims to "7.5" and returns 7.5f.
                    if (trimmed.length() <= 0 || trimmed.equals("N/A")) {
                        trimmed = null;
                    }
                    if (trimmed != null && (parsed = NumberParsing.toFloatOrNull(trimmed)) != null) {
                        return parsed;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Float f) {
        encoder.getClass();
        if (f == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeFloat(f.floatValue());
        }
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Generic entry point. A value that is not a Float throws a ClassCastException.
        serialize(encoder, (Float) obj);
    }
}
