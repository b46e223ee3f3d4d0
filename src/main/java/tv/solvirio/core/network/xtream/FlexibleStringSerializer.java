/*
 * Reads an optional string from JSON that may arrive as a plain value or wrapped in an array, and
 * returns the trimmed text or null. A primitive gives its trimmed content, numbers included, so 42
 * reads as "42". An array gives the trimmed content of its first element only. JSON null, objects,
 * blank text, an empty array and a null first element give null. Encoding writes null, or else the
 * string unchanged.
 */
package tv.solvirio.core.network.xtream;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import unnamed.DescriptorFactory;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.JsonElements;
import unnamed.ListOps;
import unnamed.StringUtils;

public final class FlexibleStringSerializer implements KSerializer {
    public static final FlexibleStringSerializer INSTANCE = new FlexibleStringSerializer();

    private static final SerialDescriptor descriptor = DescriptorFactory.create("FlexibleString");


    @Override
    public String deserialize(Decoder decoder) {
        String content;
        // A null decoder throws a NullPointerException, and non-JSON decoders give null.
        decoder.getClass();
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            // JSON null has to be excluded before its content is read, because that content is the
            // text "null" and would otherwise be returned.
            if (element != null && !(element instanceof JsonNull)) {
                if (element instanceof JsonPrimitive) {
                    String trimmed = StringUtils.trim(((JsonPrimitive) element).getContent()).toString();
                    if (trimmed.length() != 0) {
                        return trimmed;
                    }
                } else if (element instanceof JsonArray) {
                    // Only the first element counts. ["  Drama ", "Action"] reads as "Drama", and
                    // a blank first element gives null even when later elements hold text.
                    JsonElement first = (JsonElement) ListOps.firstOrNull((List) element);
                    if (first != null && !(first instanceof JsonNull) && (content = JsonElements.asPrimitive(first).getContent()) != null) {
                        String trimmedFirst = StringUtils.trim(content).toString();
                        if (trimmedFirst != null && trimmedFirst.length() != 0) {
                            return trimmedFirst;
                        }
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

    public void serialize(Encoder encoder, String str) {
        encoder.getClass();
        if (str == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeString(str);
        }
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Generic entry point. A value that is not a String throws a ClassCastException.
        serialize(encoder, (String) obj);
    }
}
