/*
 * Serializes Kotlin Short values as the primitive SHORT kind under the serial name kotlin.Short.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    /**
     * Shared descriptor, built once in the static block.
     */
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded short is boxed to Short for the Object return type.
        return decoder.decodeShort();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number and narrows it with shortValue, so 70000 is written as 4464; a value
        // that is not a Number fails the cast.
        encoder.encodeShort(((Number) obj).shortValue());
    }
}
