/*
 * Carries a sync status (whether it is running, a label and a progress value) and reads and writes
 * it through kotlinx.serialization. The $serializer skips any element equal to its default (false,
 * "" or 0) unless the encoder asks for defaults. When reading, it builds a presence mask, and the
 * four-argument constructor uses that mask to refill absent elements with those same defaults. A
 * separate mask-based constructor builds instances in code with progress fixed at 0.
 */
package tv.solvirio.core.remote;

import unnamed.DataClassSupport;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
@Serializable
public final class WireSync {
    /**
     * Default false, so it is written only when true or when defaults are forced.
     */
    public final boolean running;

    /**
     * Default "" when absent from input; an empty label is skipped on write.
     */
    public final String label;

    /**
     * Default 0.0f. The write check uses Float.compare, so -0.0f and NaN count as non-default and
     * are written.
     */
    public final float progress;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // All three elements are optional, so any of them may be missing from input.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSync", serializer, 3);
            generatedSerialDescriptor.addElement("running", true);
            generatedSerialDescriptor.addElement("label", true);
            generatedSerialDescriptor.addElement("progress", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WireSync) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public final WireSync deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            boolean running;
            String label;
            float progress;
            int seen;
            // In sequential mode all three elements arrive in order, so the mask is 7 and nothing
            // is defaulted.
            if (composite.decodeSequentially()) {
                running = composite.decodeBooleanElement(descriptor2, 0);
                label = composite.decodeStringElement(descriptor2, 1);
                progress = composite.decodeFloatElement(descriptor2, 2);
                seen = 7;
            } else {
                // In keyed mode, locals start at placeholders that the constructor replaces for
                // any element whose bit stays clear.
                progress = 0.0f;
                seen = 0;
                running = false;
                label = null;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor2);
                    if (index != -1) {
                        if (index == 0) {
                            running = composite.decodeBooleanElement(descriptor2, 0);
                            seen |= 1;
                        } else if (index == 1) {
                            label = composite.decodeStringElement(descriptor2, 1);
                            seen |= 2;
                        } else {
                            // Any index other than 0, 1, 2 or the -1 end marker fails with
                            // UnknownFieldException.
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            progress = composite.decodeFloatElement(descriptor2, 2);
                            seen |= 4;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            composite.endStructure(descriptor2);
            // Example: input with only a label gives mask 2, so running becomes false and progress
            // 0.0f.
            return new WireSync(seen, running, label, progress);
        }

        public final void serialize(Encoder encoder, WireSync value) {
            boolean running = value.running;
            String label = value.label;
            float progress = value.progress;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            if (composite.shouldEncodeElementDefault(descriptor2, 0) || running) {
                composite.encodeBooleanElement(descriptor2, 0, running);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(label, "")) {
                composite.encodeStringElement(descriptor2, 1, label);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || Float.compare(progress, 0.0f) != 0) {
                composite.encodeFloatElement(descriptor2, 2, progress);
            }
            composite.endStructure(descriptor2);
        }
    }

    @Override
    public final int hashCode() {
        // Maps the boolean to 1231 or 1237 as Boolean.hashCode does, multiplies by 31 and combines
        // it with the label. The progress bits are then added with no further multiply.
        int result = DataClassSupport.hashWith((this.running ? 1231 : 1237) * 31, 31, this.label);
        return Float.floatToIntBits(this.progress) + result;
    }

    @Override
    public String toString() {
        boolean running = this.running;
        String label = this.label;
        float progress = this.progress;
        return "WireSync(running=" + running + ", label=" + label + ", progress=" + progress + ")";
    }

    // Bit 1 of mask selects the default for running, bit 2 the default for label.
    public WireSync(int mask, String label, boolean running) {
        running = (mask & 1) != 0 ? false : running;
        label = (mask & 2) != 0 ? "" : label;
        this.running = running;
        this.label = label;
        this.progress = 0.0f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireSync)) {
            return false;
        }
        WireSync wireSync = (WireSync) obj;
        // Comparing progress with Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f,
        // consistent with hashCode's use of floatToIntBits.
        return this.running == wireSync.running && UiHelpers.equalsNullable(this.label, wireSync.label) && Float.compare(this.progress, wireSync.progress) == 0;
    }

    // Each bit of seen1 marks a field present in the decoded input; absent fields get their defaults.
    public WireSync(int seen1, boolean running, String label, float progress) {
        // Reached with the mask built by deserialize. A clear bit means the element was absent, so
        // the default is used and the placeholder argument is ignored.
        if ((seen1 & 1) == 0) {
            running = false;
        }
        if ((seen1 & 2) == 0) {
            label = "";
        }
        if ((seen1 & 4) == 0) {
            progress = 0.0f;
        }
        this.running = running;
        this.label = label;
        this.progress = progress;
    }

    public static final Companion Companion = new Companion();
}
