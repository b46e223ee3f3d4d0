/*
 * Holds one episode record as it is exchanged through kotlinx.serialization. The id, season,
 * number and title are required, while plot, still, duration and progress are optional and default
 * to null, null, 0 and null. The nested $serializer lists the eight elements in one fixed index
 * order. It decodes them, either in sequence or by index, into local values plus a presence
 * bitmask, then hands both to the flags constructor. That constructor rejects input that lacks a
 * required field and fills in defaults for absent optional ones. Encoding always writes the
 * required elements and leaves out optional ones that equal their default unless the format asks
 * for defaults.
 */
package tv.solvirio.core.remote;

import unnamed.DatabaseOpsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
@Serializable
public final class WireEpisode {
    public static final Companion Companion = new Companion();
    public final String id;
    public final int season;
    public final int number;
    public final String title;
    public final String plot;
    public final String still;
    public final int duration;
    /**
     * Boxed so it can be null, which is both its default and the value kept when the input omits
     * progress.
     */
    public final Float progress;

    // Used by the serializer; each bit of flags marks a field that was present in the input.
    public WireEpisode(int flags, String id, int season, int number, String title, String plot, String still, int duration, Float progress) {
        // The mask 0xf covers bits 0 to 3, which are id, season, number and title. For example,
        // flags 11 (binary 1011) gives 11 & 15 = 11, not 15, so number (bit 2) counts as missing
        // and the exception is raised.
        if (15 != (flags & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 15, $serializer.INSTANCE.getDescriptor());
            // The call above does not return normally; this statement ends the branch so that Java
            // does not demand the final fields be assigned on it.
            throw null;
        }
        this.id = id;
        this.season = season;
        this.number = number;
        this.title = title;
        // When bit 0x10 is clear, the plot argument is ignored and the default null is stored,
        // even if a value was passed in.
        if ((flags & 0x10) == 0) {
            this.plot = null;
        } else {
            this.plot = plot;
        }
        if ((flags & 0x20) == 0) {
            this.still = null;
        } else {
            this.still = still;
        }
        // Bit 0x40 is duration; when it is clear, the default 0 is used.
        if ((flags & 0x40) == 0) {
            this.duration = 0;
        } else {
            this.duration = duration;
        }
        // Bit 0x80 is progress, the highest of the eight bits, one bit for each descriptor
        // element.
        if ((flags & 0x80) == 0) {
            this.progress = null;
        } else {
            this.progress = progress;
        }
    }

    @Override
    public final int hashCode() {
        // The running hash folds in id, season and number with the usual multiply-by-31 pattern;
        // that partial value, the multiplier 31 and title are then passed to a helper whose result
        // seeds the rest.
        int hash = DatabaseOpsKt.hashWithString(((id.hashCode() * 31 + season) * 31 + number) * 31, 31, title);
        String plot = this.plot;
        // Each nullable field adds 0 when it is null, so two episodes that both lack plot hash
        // alike, which keeps the hash consistent with equals.
        int hash1 = (hash + (plot == null ? 0 : plot.hashCode())) * 31;
        String still = this.still;
        // Duration is added as its raw int value, and the sum is multiplied by 31 again, leaving
        // room for progress.
        int hash2 = ((hash1 + (still == null ? 0 : still.hashCode())) * 31 + duration) * 31;
        Float progress = this.progress;
        return hash2 + (progress != null ? progress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WireEpisode(id=");
        builder.append(id);
        builder.append(", season=");
        builder.append(season);
        builder.append(", number=");
        builder.append(number);
        builder.append(", title=");
        builder.append(title);
        builder.append(", plot=");
        // The four labels and values for plot and still go through one helper call; the next line
        // carries on with duration's value.
        DatabaseOpsKt.appendFour(builder, plot, ", still=", still, ", duration=");
        // A null progress is appended as the text "null" by StringBuilder.
        return builder.append(duration).append(", progress=").append(progress).append(")").toString();
    }

    /**
     * Direct constructor that does no presence check. Calling getClass() on id and title throws
     * NullPointerException when either is null, which keeps the two required strings non-null; the
     * nullable fields are stored as given.
     */
    public WireEpisode(String id, int season, int number, String title, String plot, String still, int duration, Float progress) {
        id.getClass();
        title.getClass();
        this.id = id;
        this.season = season;
        this.number = number;
        this.title = title;
        this.plot = plot;
        this.still = still;
        this.duration = duration;
        this.progress = progress;
    }

    /**
     * Compares all eight fields in declaration order and returns false at the first difference;
     * these are the same fields hashCode uses, so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireEpisode)) {
            return false;
        }
        WireEpisode episode = (WireEpisode) other;
        if (!UiHelpers.equalsNullable(this.id, episode.id)) {
            return false;
        }
        if (this.season != episode.season) {
            return false;
        }
        if (this.number != episode.number) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.title, episode.title)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.plot, episode.plot)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.still, episode.still)) {
            return false;
        }
        if (this.duration != episode.duration) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.progress, episode.progress)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element indices set here (0 to 7, in addElement order) must match
            // childSerializers, the decode switch, the encode calls and the constructor bits,
            // where element i is flag bit 1 << i. For example, progress is index 7 and bit 128.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireEpisode", INSTANCE, 8);
            desc.addElement("id", false);
            desc.addElement("season", false);
            desc.addElement("number", false);
            desc.addElement("title", false);
            // Passing true marks the element optional, so a missing plot, still, duration or
            // progress does not count as a missing field.
            desc.addElement("plot", true);
            desc.addElement("still", true);
            desc.addElement("duration", true);
            desc.addElement("progress", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer plotSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer stillSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer progressSerializer = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = stringSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[1] = intSerializer;
            serializers[2] = intSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = plotSerializer;
            serializers[5] = stillSerializer;
            serializers[6] = intSerializer;
            serializers[7] = progressSerializer;
            return serializers;
        }

        @Override
        public final WireEpisode deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the format promises that every element arrives in index order, each one is read
            // directly, without asking for indices.
            boolean sequential = input.decodeSequentially();
            int flags = 0;
            String plot = null;
            String id;
            Float progress;
            int duration;
            String still;
            String title;
            int number;
            int season;
            if (sequential) {
                id = input.decodeStringElement(descriptor, 0);
                season = input.decodeIntElement(descriptor, 1);
                number = input.decodeIntElement(descriptor, 2);
                title = input.decodeStringElement(descriptor, 3);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                plot = (String) input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                still = (String) input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                duration = input.decodeIntElement(descriptor, 6);
                progress = (Float) input.decodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, null);
                // All eight bits are set because every element was read in this branch, so the
                // constructor keeps each decoded value, nulls included.
                flags = 255;
            } else {
                // Out-of-order branch: the locals start at zero or null, and only the elements
                // actually met set their bit.
                int more = 1;
                duration = 0;
                number = 0;
                season = 0;
                id = null;
                progress = null;
                still = null;
                title = null;
                while (more != 0) {
                    // Returns the next element's index, or -1 once the structure has no more
                    // elements, which ends the loop.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            more = 0;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            flags |= 1;
                            break;
                        case 1:
                            season = input.decodeIntElement(descriptor, 1);
                            flags |= 2;
                            break;
                        case 2:
                            number = input.decodeIntElement(descriptor, 2);
                            flags |= 4;
                            break;
                        case 3:
                            title = input.decodeStringElement(descriptor, 3);
                            flags |= 8;
                            break;
                        case 4:
                            // The previously decoded plot is passed in as the old value; if the
                            // key repeats, the later value replaces it and the same bit is set
                            // again.
                            plot = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, plot);
                            flags |= 16;
                            break;
                        case 5:
                            still = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, still);
                            flags |= 32;
                            break;
                        case 6:
                            duration = input.decodeIntElement(descriptor, 6);
                            flags |= 64;
                            break;
                        case 7:
                            progress = (Float) input.decodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, progress);
                            flags |= 128;
                            break;
                        default:
                            // Any index outside 0 to 7 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure only after every element has been consumed, before the object
            // is built.
            input.endStructure(descriptor);
            // The collected flags decide whether a MissingFieldException is raised and which
            // optional fields fall back to their defaults.
            return new WireEpisode(flags, id, season, number, title, plot, still, duration, progress);
        }

        /**
         * Writes the four required elements in index order, then each optional element only when
         * it differs from its default or the encoder requests defaults.
         */
        public final void serialize(Encoder encoder, WireEpisode episode) {
            encoder.getClass();
            // Calling getClass() throws NullPointerException for a null encoder or episode before
            // anything is written.
            episode.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String id = episode.id;
            Float progress = episode.progress;
            int duration = episode.duration;
            String still = episode.still;
            String plot = episode.plot;
            CompositeEncoder out = output;
            out.encodeStringElement(descriptor, 0, id);
            out.encodeIntElement(descriptor, 1, episode.season);
            out.encodeIntElement(descriptor, 2, episode.number);
            out.encodeStringElement(descriptor, 3, episode.title);
            // Optional fields are written only when they differ from their defaults.
            if (out.shouldEncodeElementDefault(descriptor, 4) || plot != null) {
                out.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, plot);
            }
            if (out.shouldEncodeElementDefault(descriptor, 5) || still != null) {
                out.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, still);
            }
            // A duration of 0 is left out unless defaults are requested. An actual zero and an
            // absent duration therefore look the same in the output, and both decode to 0.
            if (out.shouldEncodeElementDefault(descriptor, 6) || duration != 0) {
                out.encodeIntElement(descriptor, 6, duration);
            }
            if (out.shouldEncodeElementDefault(descriptor, 7) || progress != null) {
                out.encodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, progress);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WireEpisode) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses the same descriptor and child
         * serializers.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
