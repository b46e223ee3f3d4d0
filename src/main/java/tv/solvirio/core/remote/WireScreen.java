/*
 * Holds a route and a label, both non-null strings that default to empty, and serializes them with
 * kotlinx.serialization as two optional elements. Encoding skips any element equal to the empty
 * string unless the encoder asks for defaults. Decoding records which elements arrived in a
 * two-bit mask, and the mask-taking constructor restores the empty string for any element that did
 * not.
 */
package tv.solvirio.core.remote;

import unnamed.DataClassSupport;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class WireScreen {
    public static final Companion Companion = new Companion();
    public final String label;
    public final String route;

    /**
     * Both fields start empty, the same values the serializer treats as defaults.
     */
    public WireScreen() {
        this("", "");
    }

    /**
     * The parameter order is route then label, matching element indices 0 and 1.
     */
    public WireScreen(String route, String label) {
        this.route = route;
        this.label = label;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WireScreen.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE is assigned inside the static block, before the descriptor that refers to it is
         * created.
         */
        public static final WireScreen.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            WireScreen.$serializer instance = new WireScreen.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginSerialDesc = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireScreen", instance, 2);
            // Both elements are optional, so decoding never needs a missing-field check and even
            // an empty object decodes.
            pluginSerialDesc.addElement("route", true);
            pluginSerialDesc.addElement("label", true);
            descriptor = pluginSerialDesc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final WireScreen deserialize(Decoder decoder) {
            String route = null;
            int bitFlags = 0;
            String label = null;

            SerialDescriptor coderDesc = WireScreen.$serializer.descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(coderDesc);
            // Sequential mode supplies both elements in order, so the mask is 3 (bits 0 and 1) and
            // no default is used.
            if (decoder2.decodeSequentially()) {
                route = decoder2.decodeStringElement(coderDesc, 0);
                label = decoder2.decodeStringElement(coderDesc, 1);
                bitFlags = 3;
            } else {
                boolean continueLoop = true;
                while (continueLoop) {
                    // -1 ends the loop. Indexes 0 and 1 store their string and set bits 1 and 2. A
                    // repeated index overwrites the earlier value.
                    int index = decoder2.decodeElementIndex(coderDesc);
                    switch (index) {
                        case -1:
                            continueLoop = false;
                            break;
                        default:
                            if (index == 0) {
                                route = decoder2.decodeStringElement(coderDesc, 0);
                                bitFlags = bitFlags | 1;
                            } else if (index == 1) {
                                label = decoder2.decodeStringElement(coderDesc, 1);
                                bitFlags = bitFlags | 2;
                            } else {
                                // Any index other than 0 or 1 aborts decoding.
                                throw new UnknownFieldException(index);
                            }
                    }
                }
            }
            decoder2.endStructure(coderDesc);
            // The argument order is route, mask, label, the middle-int form that applies the
            // defaults.
            return new WireScreen(route, bitFlags, label);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return WireScreen.$serializer.descriptor;
        }

        public final void serialize(Encoder encoder, WireScreen screen) {
            String label = screen.label;
            String route = screen.route;
            SerialDescriptor coderDesc = WireScreen.$serializer.descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(coderDesc);
            // Intrinsics.areEqual against the empty string decides the skip, so only a non-empty
            // route is written when defaults are not requested.
            if (encoder2.shouldEncodeElementDefault(coderDesc, 0) || (!Intrinsics.areEqual(route, ""))) {
                encoder2.encodeStringElement(coderDesc, 0, route);
            }
            if (encoder2.shouldEncodeElementDefault(coderDesc, 1) || (!Intrinsics.areEqual(label, ""))) {
                encoder2.encodeStringElement(coderDesc, 1, label);
            }
            encoder2.endStructure(coderDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WireScreen) value);
        }
    }

    /**
     * Bit 0 covers route and bit 1 covers label. For example, mask 2 yields an empty route and the
     * decoded label.
     */
    public WireScreen(String route, int seen, String label) {
        if ((seen & 1) == 0) {
            this.route = "";
        } else {
            this.route = route;
        }
        if ((seen & 2) == 0) {
            this.label = "";
        } else {
            this.label = label;
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on both fields, so it relies on them being non-null, unlike the
        // null-tolerant equals.
        return (this.route.hashCode() * 31) + this.label.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassSupport.concatFive("WireScreen(route=", this.route, ", label=", this.label, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireScreen)) {
            return false;
        }
        WireScreen other = (WireScreen) obj;
        if (!Intrinsics.areEqual(this.route, other.route)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, other.label);
    }
}
