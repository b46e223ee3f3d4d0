/*
 * Holds the outcome of a pairing exchange: an ok flag, optional token and error strings, and a
 * device name, with a single shared kotlinx.serialization serializer. ok is the only element the
 * descriptor marks as required. token and error default to null, and deviceName defaults to the
 * empty string. deserialize records a bit for each element it reads and passes that mask to the
 * constructor that takes appendEnd first, which never finishes when the ok bit is missing and
 * fills in defaults for the rest. serialize always writes ok and skips the other elements when
 * they equal their defaults, unless the format asks for defaults.
 */
package tv.solvirio.core.remote;

import unnamed.LayoutUtils;
import unnamed.SerializationUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
/**
 * Result of a pairing request.
 */
@Serializable
public final class WirePairResult {

    public static final Companion Companion = new Companion();

    public final boolean ok;
    public final String token;
    public final String error;
    public final String deviceName;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        /**
         * Single shared instance. The static block below passes it to the descriptor, and because
         * it is declared first it is already set when that block runs.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WirePairResult", INSTANCE, 4);
            // false marks ok as required; the other three elements are optional.
            generatedSerialDescriptor.addElement("ok", false);
            generatedSerialDescriptor.addElement("token", true);
            generatedSerialDescriptor.addElement("error", true);
            generatedSerialDescriptor.addElement("deviceName", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // token and error use nullable wrappers. deviceName uses the plain string serializer
            // because its element is not nullable.
            StringSerializer uo = StringSerializer.INSTANCE;
            KSerializer serializer1 = BuiltinSerializersKt.getNullable(uo);
            KSerializer serializer2 = BuiltinSerializersKt.getNullable(uo);
            return new KSerializer[]{BooleanSerializer.INSTANCE, serializer1, serializer2, uo};
        }

        @Override
        public final WirePairResult deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean ok;
            Object obj;
            Object obj2;
            String deviceName;
            int seen;
            // Sequential formats deliver all four elements in order, so seen is set to 15
            // (1+2+4+8).
            if (compositeDecoder.decodeSequentially()) {
                ok = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                StringSerializer uo = StringSerializer.INSTANCE;
                obj = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, uo, null);
                obj2 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, uo, null);
                deviceName = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seen = 15;
            } else {
                boolean go = true;
                ok = false;
                obj = null;
                seen = 0;
                obj2 = null;
                deviceName = null;
                // Unordered path: each element read sets its bit in seen, and index -1 ends the
                // loop by clearing go.
                while (go) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        go = false;
                    } else if (index == 0) {
                        ok = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        // The earlier value is passed back, so a repeated token element is decoded
                        // with what was already read.
                        obj = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, obj);
                        seen |= 2;
                    } else if (index == 2) {
                        obj2 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, obj2);
                        seen |= 4;
                    } else if (index == 3) {
                        deviceName = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input with only ok and error gives seen = 1 | 4 = 5, so token becomes null
            // and deviceName becomes the empty string. Input without ok leaves bit 1 clear, and
            // the constructor does not return.
            return new WirePairResult(seen, ok, (String) obj, (String) obj2, deviceName);
        }

        public final void serialize(Encoder encoder, WirePairResult wirePairResult) {
            encoder.getClass();
            wirePairResult.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean z = wirePairResult.ok;
            String str = wirePairResult.deviceName;
            String str2 = wirePairResult.error;
            String str3 = wirePairResult.token;
            CompositeEncoder o = output;
            // ok is written unconditionally because decoding has no default to fall back on for
            // it.
            o.encodeBooleanElement(descriptor, 0, z);
            if (o.shouldEncodeElementDefault(descriptor, 1) || str3 != null) {
                o.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str3);
            }
            if (o.shouldEncodeElementDefault(descriptor, 2) || str2 != null) {
                o.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str2);
            }
            // deviceName is compared with its empty-string default, so an empty name is left out
            // unless defaults are requested.
            if (o.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(str, "")) {
                o.encodeStringElement(descriptor, 3, str);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped serializer interface; an argument that is not a
            // WirePairResult fails the cast.
            serialize(encoder, (WirePairResult) o);
        }
    }

    public static final class Companion {
        /**
         * Always returns the same INSTANCE, since the class has no type parameters.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bits 2, 4 and 8 of {@code defaults} replace token, error and deviceName with their default values.
     */
    public WirePairResult(boolean ok, String token, String error, String deviceName, int defaults) {
        // ok has no default, so bit 1 of defaults has no effect. A clear bit keeps the value that
        // was passed in.
        this.ok = ok;
        this.token = (defaults & 2) != 0 ? null : token;
        this.error = (defaults & 4) != 0 ? null : error;
        this.deviceName = (defaults & 8) != 0 ? "" : deviceName;
    }

    public WirePairResult(int appendEnd, boolean ok, String token, String error, String deviceName) {
        // Bit 1 is the ok element, the only required one. If the helper returns instead of
        // throwing, throw null raises NullPointerException, so construction stops either way.
        if ((appendEnd & 1) == 0) {
            SerializationUtil.throwMissingFieldException(appendEnd, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ok = ok;
        // The remaining bits follow descriptor order: 2 for token, 4 for error and 8 for
        // deviceName. A clear bit stores that element's default.
        if ((appendEnd & 2) == 0) {
            token = null;
        }
        this.token = token;
        if ((appendEnd & 4) == 0) {
            error = null;
        }
        this.error = error;
        if ((appendEnd & 8) == 0) {
            deviceName = "";
        }
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object kr) {
        if (this == kr) {
            return true;
        }
        if (!(kr instanceof WirePairResult)) {
            return false;
        }
        WirePairResult wirePairResult = (WirePairResult) kr;
        // Compares all four fields, the same set that hashCode uses.
        return this.ok == wirePairResult.ok && UiHelpers.equalsNullable(this.token, wirePairResult.token) && UiHelpers.equalsNullable(this.error, wirePairResult.error) && UiHelpers.equalsNullable(this.deviceName, wirePairResult.deviceName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WirePairResult(ok=");
        sb.append(this.ok);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", error=");
        return LayoutUtils.appendFour(sb, this.error, ", deviceName=", this.deviceName, ")");
    }

    @Override
    public final int hashCode() {
        // Gives the same value as the usual chain ((ok*31 + token)*31 + error)*31 + deviceName,
        // only written with deviceName added last. A null token or error counts as 0, and ok
        // counts as 1231 or 1237, as in Boolean.hashCode.
        return this.deviceName.hashCode() + (((((this.ok ? 1231 : 1237) * 31) + (this.token == null ? 0 : this.token.hashCode())) * 31) + (this.error != null ? this.error.hashCode() : 0)) * 31;
    }
}
