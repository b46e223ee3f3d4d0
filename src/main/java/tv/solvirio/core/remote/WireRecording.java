/*
 * Holds one recording in its wire form as eleven fields, and carries a kotlinx.serialization
 * serializer that reads and writes them as elements 0 to 10 in the order the descriptor declares.
 * Encoding goes through $serializer.serialize. It always writes the seven required elements, and
 * writes desc, poster, bytes and error only when they differ from null or 0, or when the encoder
 * asks for defaults. Decoding collects each element and sets one bit per element in a mask. It
 * then hands both to the mask-taking constructor, which sends a mask lacking any required bit to
 * SerializationErrors.throwMissingFieldException and fills skipped optional fields with their
 * defaults. equals, hashCode and toString cover all eleven fields.
 */
package tv.solvirio.core.remote;

import unnamed.BuilderSupport;
import unnamed.DataClassSupport;
import unnamed.SerializationErrors;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class WireRecording {
    /**
     * Static access point for the generated serializer, through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Optional on the wire: 0 when absent from decoded input, and left out of the output when it
     * is 0, unless defaults are requested.
     */
    public final long bytes;
    public final long end;
    /**
     * Optional and nullable: null when absent, and omitted from the output while null unless
     * defaults are requested.
     */
    public final String error;
    /**
     * Element 0 and required; equals, hashCode and toString all handle it first.
     */
    public final long id;
    public final long start;
    /**
     * Required non-null string at element 8; no set of allowed values is checked here.
     */
    public final String state;
    /**
     * title, channel and channelId are required elements 1 to 3, and the serializer reads and
     * writes them as non-nullable strings.
     */
    public final String title;
    public final String channel;
    public final String channelId;
    /**
     * desc and poster are optional nullable elements 4 and 5, defaulting to null.
     */
    public final String desc;
    public final String poster;

    /**
     * Stores the values exactly as given, with no checks. The parameter order, not the field
     * declaration order, matches the descriptor's element indices 0 to 10.
     */
    public WireRecording(long id, String title, String channel, String channelId, String desc, String poster, long start, long end, String state, long bytes, String error) {
        this.id = id;
        this.title = title;
        this.channel = channel;
        this.channelId = channelId;
        this.desc = desc;
        this.poster = poster;
        this.start = start;
        this.end = end;
        this.state = state;
        this.bytes = bytes;
        this.error = error;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WireRecording.$serializer.INSTANCE;
        }
    }

    /**
     * Called by deserialize. seen has bit n set when element n was decoded, for example bit 4 (16)
     * for desc and bit 9 (512) for bytes; when decoding runs sequentially it is 2047, all eleven
     * bits.
     */
    public WireRecording(int seen, long id, String title, String channel, String channelId, String desc, String poster, long start, long end, String state, long bytes, String error) {
        // 463 is the mask of the fields without a default value
        if (463 != (seen & 463)) {
            // Example: input with no state leaves bit 8 (256) clear, so seen & 463 is 207 rather
            // than 463 and the missing-field path runs before any field is assigned.
            SerializationErrors.throwMissingFieldException(seen, 463, WireRecording.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.channel = channel;
        this.channelId = channelId;
        // When an optional bit is clear, the passed argument (which deserialize leaves at its null
        // or 0 placeholder) is ignored and the declared default is stored instead.
        if ((seen & 16) == 0) {
            this.desc = null;
        } else {
            this.desc = desc;
        }
        if ((seen & 32) == 0) {
            this.poster = null;
        } else {
            this.poster = poster;
        }
        this.start = start;
        this.end = end;
        this.state = state;
        // The bytes default is 0L, which matches the value serialize treats as skippable, so an
        // omitted bytes decodes back to the same value.
        if ((seen & 512) == 0) {
            this.bytes = 0L;
        } else {
            this.bytes = bytes;
        }
        if ((seen & 1024) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Hashes the fields in declaration-of-parameter order with the usual 31 multiplier. Each
        // long is folded to an int by xoring its high and low halves, for example id 5 gives 5 ^ 0
        // = 5.
        int result = DataClassSupport.hashWithString(DataClassSupport.hashWithString(DataClassSupport.hashWithString((int) (id ^ id >>> 32) * 31, 31, this.title), 31, this.channel), 31, this.channelId);
        String desc = this.desc;
        // Nullable strings contribute 0 when null, so a null desc and a missing desc hash alike.
        result = (result + (desc == null ? 0 : desc.hashCode())) * 31;
        String poster = this.poster;
        result = (result + (poster == null ? 0 : poster.hashCode())) * 31;
        long start = this.start;
        long end = this.end;
        // start and end are folded the same way as id before state is mixed in, which keeps the
        // element order of equals.
        result = DataClassSupport.hashWithString(((result + (int) (start ^ start >>> 32)) * 31 + (int) (end ^ end >>> 32)) * 31, 31, this.state);
        long bytes = this.bytes;
        String error = this.error;
        // The last step adds bytes and then error without a trailing multiply, so error enters
        // with weight 1.
        return (result + (int) (bytes ^ bytes >>> 32)) * 31 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders WireRecording(id=..., title=..., ...) with the fields in constructor parameter
        // order.
        StringBuilder stringBuilder = new StringBuilder("WireRecording(id=").append(this.id).append(", title=").append(this.title);
        DataClassSupport.appendFour(stringBuilder, ", channel=", this.channel, ", channelId=", this.channelId);
        DataClassSupport.appendFour(stringBuilder, ", desc=", this.desc, ", poster=", this.poster);
        BuilderSupport.appendParts(stringBuilder, ", start=", this.start, ", end=");
        stringBuilder.append(this.end);
        stringBuilder.append(", state=");
        stringBuilder.append(this.state);
        BuilderSupport.appendParts(stringBuilder, ", bytes=", this.bytes, ", error=");
        return stringBuilder.append(this.error).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // The long fields compare with ==. The strings go through Intrinsics.areEqual, which
        // counts two nulls as equal and otherwise uses String.equals.
        if (this == obj) return true;
        if (!(obj instanceof WireRecording)) return false;
        WireRecording other = (WireRecording) obj;
        return (((this.id == other.id && Intrinsics.areEqual(this.title, other.title)) && Intrinsics.areEqual(this.channel, other.channel)) &&
                Intrinsics.areEqual(this.channelId, other.channelId)) &&
                Intrinsics.areEqual(this.desc, other.desc) &&
                Intrinsics.areEqual(this.poster, other.poster) &&
                this.start == other.start && this.end == other.end &&
                Intrinsics.areEqual(this.state, other.state) &&
                this.bytes == other.bytes && Intrinsics.areEqual(this.error, other.error);
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final WireRecording.$serializer INSTANCE = new WireRecording.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        static {
            // Declares 11 elements. A true second argument marks an element optional: desc,
            // poster, bytes and error, exactly the four bits outside the required mask.
            PluginGeneratedSerialDescriptor plugin_generatedserialdescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireRecording", INSTANCE, 11);
            plugin_generatedserialdescriptor.addElement("id", false);
            plugin_generatedserialdescriptor.addElement("title", false);
            plugin_generatedserialdescriptor.addElement("channel", false);
            plugin_generatedserialdescriptor.addElement("channelId", false);
            plugin_generatedserialdescriptor.addElement("desc", true);
            plugin_generatedserialdescriptor.addElement("poster", true);
            plugin_generatedserialdescriptor.addElement("start", false);
            plugin_generatedserialdescriptor.addElement("end", false);
            plugin_generatedserialdescriptor.addElement("state", false);
            plugin_generatedserialdescriptor.addElement("bytes", true);
            plugin_generatedserialdescriptor.addElement("error", true);
            descriptor = plugin_generatedserialdescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), longSerializer, longSerializer, stringSerializer, longSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final WireRecording deserialize(Decoder decoder) {
            SerialDescriptor descriptor = WireRecording.$serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String title;
            String error;
            int seen;
            long end;
            String poster;
            String channelId;
            String state;
            String desc;
            String channel;
            long id;
            long start;
            long bytes;
            // In sequential mode the decoder supplies every element in index order, so all eleven
            // are read directly and none falls back to a default.
            if (composite.decodeSequentially()) {
                id = composite.decodeLongElement(descriptor, 0);
                title = composite.decodeStringElement(descriptor, 1);
                channel = composite.decodeStringElement(descriptor, 2);
                channelId = composite.decodeStringElement(descriptor, 3);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                desc = (String) composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                poster = (String) composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                start = composite.decodeLongElement(descriptor, 6);
                end = composite.decodeLongElement(descriptor, 7);
                state = composite.decodeStringElement(descriptor, 8);
                bytes = composite.decodeLongElement(descriptor, 9);
                error = (String) composite.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
                seen = 2047;
            } else {
                // Placeholders of null and 0 let every local reach the constructor; for any
                // element that never arrives, the constructor's mask check decides what is stored.
                boolean decoding = true;
                title = null;
                desc = null;
                channelId = null;
                state = null;
                channel = null;
                id = 0L;
                start = 0L;
                bytes = 0L;
                seen = 0;
                poster = null;
                error = null;
                end = 0L;
                while (decoding) {
                    // -1 marks the end of the structure. Any other index decodes that element and
                    // sets bit 1 << index. A repeated index overwrites the earlier value, and for
                    // nullable elements that earlier value is passed to the decoder.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            continue;
                        case 0:
                            id = composite.decodeLongElement(descriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            title = composite.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            channel = composite.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            channelId = composite.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            desc = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, desc);
                            seen |= 16;
                            continue;
                        case 5:
                            poster = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, poster);
                            seen |= 32;
                            continue;
                        case 6:
                            start = composite.decodeLongElement(descriptor, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            end = composite.decodeLongElement(descriptor, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            state = composite.decodeStringElement(descriptor, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            bytes = composite.decodeLongElement(descriptor, 9);
                            seen |= 512;
                            continue;
                        case 10:
                            error = (String) composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, error);
                            seen |= 1024;
                            continue;
                        default:
                            // Any index outside 0 to 10 aborts decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing required field is reported
            // only after the whole input has been consumed.
            composite.endStructure(descriptor);
            return new WireRecording(seen, id, title, channel, channelId, desc, poster, start, end, state, bytes, error);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return WireRecording.$serializer.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes the required elements unconditionally in index order. Each optional element is
         * written only when shouldEncodeElementDefault returns true or the value differs from its
         * default, so a null desc or a zero bytes leaves nothing on the wire.
         */
        public final void serialize(Encoder encoder, WireRecording value) {
            SerialDescriptor serialDescriptor = WireRecording.$serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            long id = value.id;
            String error = value.error;
            long bytes = value.bytes;
            String poster = value.poster;
            String desc = value.desc;
            CompositeEncoder elementEncoder = composite;
            elementEncoder.encodeLongElement(serialDescriptor, 0, id);
            elementEncoder.encodeStringElement(serialDescriptor, 1, value.title);
            elementEncoder.encodeStringElement(serialDescriptor, 2, value.channel);
            elementEncoder.encodeStringElement(serialDescriptor, 3, value.channelId);
            if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || desc != null) {
                elementEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, desc);
            }
            if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || poster != null) {
                elementEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, poster);
            }
            elementEncoder.encodeLongElement(serialDescriptor, 6, value.start);
            elementEncoder.encodeLongElement(serialDescriptor, 7, value.end);
            elementEncoder.encodeStringElement(serialDescriptor, 8, value.state);
            // bytes uses 0L as its skip test, the same default the mask-taking constructor
            // restores.
            if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || bytes != 0L) {
                elementEncoder.encodeLongElement(serialDescriptor, 9, bytes);
            }
            if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || error != null) {
                elementEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, error);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the KSerializer interface; an argument that is not a
            // WireRecording fails the cast with ClassCastException.
            serialize(encoder, (WireRecording) value);
        }

    }

}
