/*
 * Reads a Long from a JSON number or a numeric string. It tries an exact integer parse first and
 * then a double parse truncated toward zero, so "1699999999.5", if the integer parse rejects it,
 * becomes 1699999999. JSON null, arrays, objects, blank text and unparseable text give null.
 * Encoding writes null or a JSON long.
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
import unnamed.IntegerParsing;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.NumberParsing;
import unnamed.StringUtils;

public final class FlexibleLongSerializer implements KSerializer {
    public static final FlexibleLongSerializer INSTANCE = new FlexibleLongSerializer();
    private static final SerialDescriptor descriptor = DescriptorFactory.create("FlexibleLong");


    @Override
    public Long deserialize(Decoder decoder) {
        Long parsedLong;
        Double parsedDouble;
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
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    // The integer parse comes first because a double has only a 53-bit mantissa,
                    // and values above 2^53 would be rounded if they passed through one.
                    if (trimmed != null && (parsedLong = IntegerParsing.toLongOrNull(trimmed)) != null) {
                        return parsedLong;
                    }
                    if (trimmed != null && (parsedDouble = NumberParsing.toDoubleOrNull(trimmed)) != null) {
                        // The (long) cast truncates toward zero, saturates at Long.MAX_VALUE or
                        // Long.MIN_VALUE, and maps NaN to 0.
                        return Long.valueOf((long) parsedDouble.doubleValue());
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

    public void serialize(Encoder encoder, Long l) {
        encoder.getClass();
        if (l == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeLong(l.longValue());
        }
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Generic entry point. A value that is not a Long throws a ClassCastException.
        serialize(encoder, (Long) obj);
    }
}
