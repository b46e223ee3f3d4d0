package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Serial descriptors the app's serializers declare (kotlinx-serialization's, under the release's name). */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    /** A primitive descriptor of the given serial name: the value is read and written as text. */
    public static SerialDescriptor create(String serialName) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
    }
}
