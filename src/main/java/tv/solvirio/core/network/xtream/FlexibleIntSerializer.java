/*
 * Reads an Int from a JSON number or a numeric string. It tries an exact integer parse first and,
 * if that fails, parses a double and truncates it toward zero, so "12.9" yields 12 and "-3.7"
 * yields -3. JSON null, arrays, objects, blank text and text that neither parser accepts give
 * null. Encoding writes null or a JSON int.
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

public final class FlexibleIntSerializer implements KSerializer {
    public static final FlexibleIntSerializer INSTANCE = new FlexibleIntSerializer();
    private static final SerialDescriptor descriptor = DescriptorFactory.create("FlexibleInt");


    @Override
    public Integer deserialize(Decoder decoder) {
        Integer parsedInt;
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
                    // Only blank text is cleared here. Unlike the float reader, this reader leaves
                    // "N/A" to the parsers.
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    // The integer parse runs first so that whole numbers keep their exact value
                    // instead of passing through a double.
                    if (trimmed != null && (parsedInt = IntegerParsing.toIntOrNull(trimmed)) != null) {
                        return parsedInt;
                    }
                    if (trimmed != null && (parsedDouble = NumberParsing.toDoubleOrNull(trimmed)) != null) {
                        // The (int) cast drops the fraction. A double beyond int range becomes
                        // Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN becomes 0.
                        return Integer.valueOf((int) parsedDouble.doubleValue());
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

    public void serialize(Encoder encoder, Integer num) {
        encoder.getClass();
        if (num == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeInt(num.intValue());
        }
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Generic entry point. A value that is not an Integer throws a ClassCastException.
        serialize(encoder, (Integer) obj);
    }
}
