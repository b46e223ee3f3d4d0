/*
 * Holds a category identifier, display name and item count, and converts it through
 * kotlinx.serialization. id and name are required on input. The nested $serializer collects a
 * bitmask of the fields it read, and the mask-taking constructor rejects any mask lacking either
 * of their bits; a missing count becomes 0. serialize always writes id and name and omits a zero
 * count unless the encoder asks for defaults, and the 0 default applied on decode restores it.
 */
package tv.solvirio.core.remote;

import unnamed.FormatHelpers;
import unnamed.TextBuilders;
import unnamed.MissingFieldErrors;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ValueUtils;

/** A category with its item count. */
@Serializable
public final class WireCategory {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String name;
    public final int count;

    /** Used by the serializer; the bits of {@code seen} mark the fields that were read, id and name are required. */
    public WireCategory(int seen, String id, String name, int count) {
        // Mask 3 covers bit 1 (id) and bit 2 (name), and both must be set. Example: seen = 5 (id
        // and count read) gives 5 & 3 = 1, so throwMissingFields receives the seen mask, the
        // required mask 3 and the descriptor, and the absent name is reported.
        if (3 != (seen & 3)) {
            MissingFieldErrors.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // Bit 4 marks count; when it is clear the stored count is 0 regardless of the argument.
        if ((seen & 4) == 0) {
            this.count = 0;
            return;
        }
        this.count = count;
    }

    @Override
    public final int hashCode() {
        // Folds id and then name with multiplier 31 and adds count last, covering the same three
        // fields that equals compares.
        return FormatHelpers.combineHash(id.hashCode() * 31, 31, name) + count;
    }

    @Override
    public final String toString() {
        return TextBuilders.finish(TextBuilders.start("WireCategory(id=", id, ", name=", name, ", count="), count, ")");
    }

    /**
     * Stores all three values as given; unlike the mask constructor, it applies no defaults and no
     * required-field check.
     */
    public WireCategory(String id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireCategory)) {
            return false;
        }
        WireCategory category = (WireCategory) other;
        if (!ValueUtils.areEqual(id, category.id)) {
            return false;
        }
        if (!ValueUtils.areEqual(name, category.name)) {
            return false;
        }
        return count == category.count;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE is set before the static block, which passes it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order sets indices 0 to 2. false marks id and name as required and true
            // marks count as optional, matching the mask 3 checked in the constructor.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireCategory", INSTANCE, 3);
            generated.addElement("id", false);
            generated.addElement("name", false);
            generated.addElement("count", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            // Indices 0 and 1 share the string serializer; the array order must follow the
            // descriptor.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            serializers[2] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final WireCategory deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String id;
            String name;
            int count;
            int seen;
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                count = input.decodeIntElement(descriptor, 2);
                // Sequential decoding reads all three elements by index, so seen = 7 sets every
                // bit.
                seen = 7;
            } else {
                // id and name start null. If the input never supplies them, their bits stay clear
                // and the constructor rejects the mask before these nulls could be stored.
                id = null;
                name = null;
                int reading = 1;
                count = 0;
                seen = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index == 2) {
                                    count = input.decodeIntElement(descriptor, 2);
                                    seen |= 4;
                                    continue;
                                }
                                // Any index other than -1, 0, 1 or 2 is rejected.
                                throw new UnknownFieldException(index);
                            }
                            name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            input.endStructure(descriptor);
            return new WireCategory(seen, id, name, count);
        }

        public final void serialize(Encoder encoder, WireCategory category) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String id = category.id;
            int count = category.count;
            CompositeEncoder writer = output;
            writer.encodeStringElement(descriptor, 0, id);
            writer.encodeStringElement(descriptor, 1, category.name);
            // A count of 0 is omitted unless default encoding is requested; decoding restores 0
            // when the element is absent.
            if (writer.shouldEncodeElementDefault(descriptor, 2) || count != 0) {
                writer.encodeIntElement(descriptor, 2, count);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed overload by casting to
            // WireCategory.
            serialize(encoder, (WireCategory) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
