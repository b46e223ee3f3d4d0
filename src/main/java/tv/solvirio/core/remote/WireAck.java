/*
 * Carries an acknowledgement made of a boolean ok plus an optional error text, numeric id and
 * boolean value, and converts it to and from a kotlinx.serialization format. The nested
 * $serializer reads the fields in any order and records which ones arrived in a bitmask. It hands
 * that mask to the mask-taking constructor, which fills absent fields with defaults: true for ok
 * and null for the rest. Writing goes the other way through serialize, which always emits ok and
 * skips null fields unless the encoder asks for defaults. Companion.serializer is how callers
 * obtain the shared serializer.
 */
package tv.solvirio.core.remote;

import kotlinx.serialization.UnknownFieldException;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ValueUtils;

/** Acknowledgement with an optional error, id and value. */
@Serializable
public final class WireAck {
    public static final Companion Companion = new Companion();
    /**
     * Becomes true when decoded input lacks it, so a missing ok reads as success.
     */
    public final boolean ok;
    /**
     * Null both when the input omitted it and when the input carried an explicit null; id and
     * value behave the same way.
     */
    public final String error;
    public final Long id;
    public final Boolean value;

    /** Used by the serializer; the bits of {@code seen} mark the fields that were read. */
    public WireAck(int seen, boolean ok, String error, Long id, Boolean value) {
        // Bit 1 marks ok as read; when it is clear the field becomes true whatever was passed,
        // even though the deserializer's local starts at false. Example: input holding only an
        // error gives seen = 2, so ok = true, error is kept, and id and value are null.
        this.ok = (seen & 1) == 0 ? true : ok;
        // Bits 2, 4 and 8 map to error, id and value; a clear bit discards the argument and stores
        // null.
        if ((seen & 2) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 4) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 8) == 0) {
            this.value = null;
            return;
        }
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each step
        // multiplies by 31 before adding the next field's hash, and a null field adds 0, so equal
        // objects under equals get equal hashes.
        int okHash = (ok ? 1231 : 1237) * 31;
        String error = this.error;
        int withError = (okHash + (error == null ? 0 : error.hashCode())) * 31;
        Long id = this.id;
        int withId = (withError + (id == null ? 0 : id.hashCode())) * 31;
        Boolean value = this.value;
        return withId + (value != null ? value.hashCode() : 0);
    }

    /** The bits of {@code defaults} mark the arguments left at their defaults; ok is true only when defaulted. */
    public WireAck(String error, Long id, Boolean value, int defaults) {
        // Here a set bit means defaulted, the reverse of seen in the other constructor. defaults =
        // 15 yields ok = true with every other field null, while defaults = 0 yields ok = false
        // and keeps all three arguments.
        boolean ok = (defaults & 1) != 0;
        String resolvedError = (defaults & 2) != 0 ? null : error;
        Long resolvedId = (defaults & 4) != 0 ? null : id;
        Boolean resolvedValue = (defaults & 8) != 0 ? null : value;
        this.ok = ok;
        this.error = resolvedError;
        this.id = resolvedId;
        this.value = resolvedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireAck)) {
            return false;
        }
        // ok is compared directly; the three nullable fields go through ValueUtils.areEqual in the
        // same order that hashCode folds them.
        WireAck ack = (WireAck) other;
        if (ok != ack.ok) {
            return false;
        }
        if (!ValueUtils.areEqual(error, ack.error)) {
            return false;
        }
        if (!ValueUtils.areEqual(id, ack.id)) {
            return false;
        }
        if (!ValueUtils.areEqual(value, ack.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "WireAck(ok=" + ok + ", error=" + error + ", id=" + id + ", value=" + value + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE is assigned before the static block runs, so the descriptor below receives a
         * non-null serializer reference.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // This element order fixes indices 0 to 3 for deserialize, serialize and
            // childSerializers, and the mask bit for index i is 1 << i. Every element is flagged
            // optional, so no field is required on input.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireAck", INSTANCE, 4);
            generated.addElement("ok", true);
            generated.addElement("error", true);
            generated.addElement("id", true);
            generated.addElement("value", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Array order must match the descriptor indices; the last three are wrapped as
            // nullable because error, id and value may hold null.
            return new KSerializer[]{booleanSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(booleanSerializer)};
        }

        @Override
        public final WireAck deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean ok;
            Boolean value;
            Long id;
            String error;
            int seen;
            // When the decoder reports sequential decoding, all four elements are read in index
            // order and seen = 15 marks each one present, so no defaults apply.
            if (input.decodeSequentially()) {
                ok = input.decodeBooleanElement(descriptor, 0);
                error = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                id = (Long) input.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, null);
                value = (Boolean) input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, null);
                seen = 15;
            } else {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1. Each
                // read ORs its bit into seen, and the current local is passed back as the previous
                // value if an element repeats. An index above 3 raises UnknownFieldException.
                int reading = 1;
                ok = false;
                seen = 0;
                value = null;
                id = null;
                error = null;
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index == 3) {
                                        value = (Boolean) input.decodeNullableSerializableElement(descriptor, 3,
                                                BooleanSerializer.INSTANCE, value);
                                        seen |= 8;
                                        continue;
                                    }
                                    throw new UnknownFieldException(index);
                                }
                                id = (Long) input.decodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, id);
                                seen |= 4;
                                continue;
                            }
                            error = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE,
                                    error);
                            seen |= 2;
                            continue;
                        }
                        ok = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // The structure is closed before the object is built from the collected locals and
            // mask.
            input.endStructure(descriptor);
            return new WireAck(seen, ok, error, id, value);
        }

        public final void serialize(Encoder encoder, WireAck ack) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean ok = ack.ok;
            Boolean value = ack.value;
            Long id = ack.id;
            String error = ack.error;
            CompositeEncoder writer = output;
            // ok is always written, so a false ok survives a round trip even though an absent ok
            // decodes as true.
            writer.encodeBooleanElement(descriptor, 0, ok);
            // A null field is skipped unless shouldEncodeElementDefault returns true for its
            // index. Skipping loses nothing because an absent field decodes back to null.
            if (writer.shouldEncodeElementDefault(descriptor, 1) || error != null) {
                writer.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, error);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 2) || id != null) {
                writer.encodeNullableSerializableElement(descriptor, 2, LongSerializer.INSTANCE, id);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 3) || value != null) {
                writer.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, value);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed overload; an argument that is not
            // a WireAck fails the cast with ClassCastException.
            serialize(encoder, (WireAck) value);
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
