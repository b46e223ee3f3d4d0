package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The code-point read CountryCodeUtils calls, and the missing-field failure the Wire serializers call. */
public final class SerializationUtil {
    private SerializationUtil() {
    }

    /** The code point of text at index. */
    public static int codePointAt(int index, String text) {
        return text.codePointAt(index);
    }

    /** Throws kotlinx.serialization's MissingFieldException naming the fields of goldenMask that seen lacks. */
    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** {@link #throwMissingFieldException} under the name WireSettingsGroup, WireSettingsSection and WireSource call. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
