/*
 * Holds a programme guide window, given by two long bounds from and to, together with a list of
 * WireGuideRow rows, and serializes it through kotlinx.serialization. The serializer for the row
 * list is created lazily and only once in the static serializers array, whose slots are indexed by
 * element number. Slot 2, for rows, is read by childSerializers, deserialize and serialize alike.
 * Decoding collects from, to and rows along with presence bits. The flags constructor then
 * requires from and to, and substitutes an empty list when rows is absent. Encoding leaves out an
 * empty rows list unless the format asks for defaults.
 */
package tv.solvirio.core.remote;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.LazyKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
@Serializable
public final class WireGuide {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element; slots 0 and 1 stay null because the two long fields use LongSerializer
     * directly, so only slot 2 is ever read.
     */
    public static final Lazy[] serializers;
    public final long from;
    public final long to;
    public final List rows;

    static {
        // Lazily created serializer for the rows list.
        Function0 config = () -> BuiltinSerializersKt.ListSerializer(WireGuideRow.$serializer.INSTANCE);
        // With PUBLICATION mode, several threads may run the initializer at the same moment, but
        // all of them then see one published list serializer built over WireGuideRow's serializer.
        serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, config)};
    }

    // Used by the serializer; each bit of flags marks a field that was present in the input.
    public WireGuide(int flags, long from, long to, List rows) {
        // The mask 3 covers from (bit 1) and to (bit 2). For example, input carrying only rows
        // gives flags 4, and 4 & 3 = 0, so the exception is raised.
        if (3 != (flags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.from = from;
        this.to = to;
        if ((flags & 4) == 0) {
            // An absent rows element becomes the shared EmptyList rather than null, so later code
            // can call methods on rows without a null check.
            this.rows = EmptyList.INSTANCE;
        } else {
            this.rows = rows;
        }
    }

    @Override
    public final int hashCode() {
        long from = this.from;
        long to = this.to;
        // Each long is folded to an int by XOR-ing its high and low 32 bits. For example, from =
        // 0x100000002 folds to 1 ^ 2 = 3. The two folded values are then combined with 31, and the
        // rows hash is added last.
        return rows.hashCode() + ((int) (from ^ from >>> 32) * 31 + (int) (to >>> 32 ^ to)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WireGuide(from=").append(from).append(", to=").append(to).append(", rows=").append(rows).append(")").toString();
    }

    /**
     * Direct constructor; the three values are stored exactly as given, with no checks.
     */
    public WireGuide(long from, long to, ArrayList rows) {
        this.from = from;
        this.to = to;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireGuide)) {
            return false;
        }
        WireGuide guide = (WireGuide) other;
        if (this.from != guide.from) {
            return false;
        }
        if (this.to != guide.to) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.rows, guide.rows)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares three elements, from, to and rows, at indices 0 to 2; only rows is
            // optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireGuide", INSTANCE, 3);
            desc.addElement("from", false);
            desc.addElement("to", false);
            desc.addElement("rows", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WireGuide.serializers;
            // The array is created with the runtime type KSerializer[] even though it is held as
            // Object[], so the cast on return succeeds.
            Object[] result = new KSerializer[3];
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            result[0] = longSerializer;
            result[1] = longSerializer;
            // The first call to getValue() builds the list serializer; later calls return the same
            // instance.
            result[2] = serializers[2].getValue();
            return (KSerializer[]) result;
        }

        @Override
        public final WireGuide deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = WireGuide.serializers;
            List rows;
            int flags;
            long from;
            long to;
            // In sequential mode, all three elements are read in order, and flags 7 marks every
            // one of them as present.
            if (input.decodeSequentially()) {
                from = input.decodeLongElement(descriptor, 0);
                to = input.decodeLongElement(descriptor, 1);
                rows = (List) input.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) serializers[2].getValue(), null);
                flags = 7;
            } else {
                int more = 1;
                rows = null;
                from = 0L;
                flags = 0;
                to = 0L;
                while (more != 0) {
                    // The nested checks act as a switch: -1 ends the loop, index 0 sets bit 1,
                    // index 1 sets bit 2, index 2 sets bit 4, and any other index throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index == 2) {
                                    // The rows decoded earlier are passed in as the old value; a
                                    // repeated rows key decodes again and sets the same bit.
                                    rows = (List) input.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) serializers[2].getValue(), rows);
                                    flags |= 4;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                to = input.decodeLongElement(descriptor, 1);
                                flags |= 2;
                            }
                        } else {
                            from = input.decodeLongElement(descriptor, 0);
                            flags |= 1;
                        }
                    } else {
                        more = 0;
                    }
                }
            }
            // The structure is closed before construction, so the flags constructor sees the
            // complete presence mask.
            input.endStructure(descriptor);
            return new WireGuide(flags, from, to, rows);
        }

        /**
         * Always writes from and to; rows goes through the lazily created list serializer taken
         * from slot 2.
         */
        public final void serialize(Encoder encoder, WireGuide guide) {
            encoder.getClass();
            guide.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = WireGuide.serializers;
            long from = guide.from;
            List rows = guide.rows;
            CompositeEncoder out = output;
            out.encodeLongElement(descriptor, 0, from);
            out.encodeLongElement(descriptor, 1, guide.to);
            // Rows are written only when they differ from the empty default.
            if (out.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(rows, EmptyList.INSTANCE)) {
                out.encodeSerializableElement(descriptor, 2, (SerializationStrategy) serializers[2].getValue(), rows);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WireGuide) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the singleton, the same serializer whose list serializer is shared through the
         * static array.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
