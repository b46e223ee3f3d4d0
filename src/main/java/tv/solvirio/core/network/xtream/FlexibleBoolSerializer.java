/*
 * Decodes loosely typed JSON flags into a Boolean. A value is true only when its trimmed,
 * lowercased text is "1", "on", "yes" or "true"; every other input, including arrays, objects and
 * non-JSON decoders, decodes to false. Encoding always writes a plain JSON boolean, so a value
 * read as "yes" is written back as true.
 */
package tv.solvirio.core.network.xtream;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import unnamed.DescriptorFactory;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.StringUtils;

public final class FlexibleBoolSerializer implements KSerializer<Boolean> {
    public static final FlexibleBoolSerializer INSTANCE = new FlexibleBoolSerializer();
    private static final SerialDescriptor descriptor = DescriptorFactory.create("FlexibleBool");


    @Override
    public void serialize(Encoder encoder, Boolean obj) {
        // The boxed overload unboxes and delegates, so a null Boolean throws a
        // NullPointerException here.
        serialize(encoder, ((Boolean) obj).booleanValue());
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        JsonPrimitive primitive;
        // A null decoder throws a NullPointerException. Any decoder that is not a JsonDecoder
        // yields false.
        decoder.getClass();
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            if (element != null) {
                // Objects and arrays are not primitives and decode to false. JSON null is a
                // primitive whose content is "null", which matches no case and also gives false.
                if (element instanceof JsonPrimitive) {
                    primitive = (JsonPrimitive) element;
                } else {
                    primitive = null;
                }
                JsonPrimitive value = primitive;
                if (value != null) {
                    // Locale.ROOT keeps lowercasing independent of the device language. Example: "
                    // Yes " trims to "Yes", lowercases to "yes", hashes to 119527 and passes the
                    // equals check, which gives true.
                    String lowerCase = StringUtils.trim(value.getContent()).toString().toLowerCase(Locale.ROOT);
                    // The switch picks a case by hash code, and each case repeats the equals check
                    // because a different string can share that hash. "0", "no" and "false" all
                    // reach default.
                    switch (lowerCase.hashCode()) {
                        case 49:
                            if (lowerCase.equals("1")) {
                                return Boolean.TRUE;
                            }
                            return Boolean.FALSE;
                        case 3551:
                            if (lowerCase.equals("on")) {
                                return Boolean.TRUE;
                            }
                            return Boolean.FALSE;
                        case 119527:
                            if (lowerCase.equals("yes")) {
                                return Boolean.TRUE;
                            }
                            return Boolean.FALSE;
                        case 3569038:
                            if (lowerCase.equals("true")) {
                                return Boolean.TRUE;
                            }
                            return Boolean.FALSE;
                        default:
                            return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, boolean z) {
        encoder.getClass();
        encoder.encodeBoolean(z);
    }
}
