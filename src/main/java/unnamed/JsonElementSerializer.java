/*
 * Serializes and deserializes JSON element values through kotlinx.serialization, with one shared
 * instance and descriptor. Decoding passes the decoder to AnimationRunner.jsonDecoder and returns
 * whatever decodeJsonElement produces. Encoding first checks the encoder with
 * AnimationRunner.verifyJsonEncoder, then picks the object, array or primitive serializer by the
 * value's runtime class.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Built once at class load with CONTEXTUAL kind and no element descriptors, and returned
     * unchanged by getDescriptor.
     */
    public static final BuiltSerialDescriptor DESCRIPTOR =
            SerialDescriptorsKt.buildSerialDescriptor(
                    "kotlinx.serialization.json.JsonElement",
                    SerialKinds.CONTEXTUAL,
                    new SerialDescriptor[0],
                    new DescriptorLambda(17));

    @Override
    public final Object deserialize(Decoder decoder) {
        return AnimationRunner.jsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        kotlinx.serialization.json.b value = (kotlinx.serialization.json.b) o;
        AnimationRunner.verifyJsonEncoder(encoder);
        if (value instanceof kotlinx.serialization.json.d) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, value);
        } else {
            if (value instanceof kotlinx.serialization.json.c) {
                encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, value);
                return;
            }
            if (value instanceof kotlinx.serialization.json.a) {
                encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, value);
                return;
            }
            // A value of none of the three checked classes goes to WhenBranches.unmatched instead
            // of being written.
            WhenBranches.unmatched();
        }
    }
}
