/*
 * Holds one snapshot of playback state as an immutable value with eighteen public final fields,
 * and carries its own kotlinx.serialization serializer so the value can be written to and read
 * from any format that library supports. Encoding goes through $serializer.serialize, which leaves
 * out most elements when they equal their default unless the format asks for defaults. Decoding
 * goes through $serializer.deserialize, which records each element it sees as a bit in an int mask
 * and hands that mask to the mask-taking constructor, where a clear bit puts in the default. The
 * defaults on both sides must agree: false, null, the empty string, zero, tiles of 1 and volume of
 * 1.0. Equality, hashing and toString cover all eighteen fields in declaration order.
 */
package tv.solvirio.core.remote;

import unnamed.LayoutUtils;
import kotlinx.serialization.UnknownFieldException;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Element order in the descriptor, childSerializers, deserialize and serialize follows field
 * order. Element index i is also bit 1 << i of the presence mask, so inserting a field means
 * shifting every later index and bit in all of these places.
 */
@Serializable
public final class WireNowPlaying {
    /**
     * Companion.serializer() returns the single $serializer instance, which is the KSerializer
     * that format code gets for this type.
     */
    public static final tv.solvirio.core.remote.WireNowPlaying.Companion Companion = new tv.solvirio.core.remote.WireNowPlaying.Companion();
    /**
     * Defaults to false, so on encode it is written only when true unless the format forces
     * defaults.
     */
    public final boolean playing;
    /**
     * itemId, kind, channelId, logo, poster and error use nullable serializers and default to
     * null, so an absent element and an explicit null element both end up as null.
     */
    public final String itemId;
    public final String kind;
    /**
     * title and subtitle are read and written as plain strings rather than nullable ones; an
     * absent element becomes the empty string.
     */
    public final String title;
    public final String subtitle;
    public final String channelId;
    public final String logo;
    public final String poster;
    /**
     * positionMs and durationMs are longs defaulting to 0, which is also the value the encoder
     * treats as default and skips.
     */
    public final long positionMs;
    public final long durationMs;
    public final boolean isLive;
    public final boolean paused;
    public final boolean buffering;
    public final String error;
    /**
     * tiles falls back to 1, not 0, in both constructors when its bit is clear.
     */
    public final int tiles;
    /**
     * activeTile falls back to 0 when absent.
     */
    public final int activeTile;
    /**
     * volume defaults to 1.0 rather than 0, and the encoder writes any value other than exactly
     * 1.0.
     */
    public final float volume;
    /**
     * programme is a nested object handled by WireProgramme's own serializer wrapped as nullable;
     * absent means null.
     */
    public final WireProgramme programme;

    public static final class Companion {
        /**
         * Lets format code obtain the serializer without naming the nested $serializer class.
         */
        public final KSerializer serializer() {
            return tv.solvirio.core.remote.WireNowPlaying.$serializer.INSTANCE;
        }
    }

    /**
     * $serializer follows the kotlinx.serialization GeneratedSerializer contract: a descriptor
     * naming the elements, one child serializer per element, and structure-level encode and
     * decode.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The one shared instance; it holds no per-call state, so every encode and decode call
         * reuses it.
         */
        public static final tv.solvirio.core.remote.WireNowPlaying.$serializer INSTANCE;
        /**
         * Built once in the static block and shared by all encode and decode calls; its element
         * indices are the indices used throughout this class.
         */
        private static final SerialDescriptor descriptor;

        static {
            tv.solvirio.core.remote.WireNowPlaying.$serializer $serializer = new tv.solvirio.core.remote.WireNowPlaying.$serializer();
            INSTANCE = $serializer;
            // The serial name is the fully qualified class name, and 18 is the element count,
            // which must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireNowPlaying", $serializer, 18);
            // The second argument marks each element optional, which lets a decoder accept input
            // that leaves it out; the mask constructor then fills in the default.
            generatedSerialDescriptor.addElement("playing", true);
            generatedSerialDescriptor.addElement("itemId", true);
            generatedSerialDescriptor.addElement("kind", true);
            generatedSerialDescriptor.addElement("title", true);
            generatedSerialDescriptor.addElement("subtitle", true);
            generatedSerialDescriptor.addElement("channelId", true);
            generatedSerialDescriptor.addElement("logo", true);
            generatedSerialDescriptor.addElement("poster", true);
            generatedSerialDescriptor.addElement("positionMs", true);
            generatedSerialDescriptor.addElement("durationMs", true);
            generatedSerialDescriptor.addElement("isLive", true);
            generatedSerialDescriptor.addElement("paused", true);
            generatedSerialDescriptor.addElement("buffering", true);
            generatedSerialDescriptor.addElement("error", true);
            generatedSerialDescriptor.addElement("tiles", true);
            generatedSerialDescriptor.addElement("activeTile", true);
            generatedSerialDescriptor.addElement("volume", true);
            generatedSerialDescriptor.addElement("programme", true);
            descriptor = generatedSerialDescriptor;
        }

        /**
         * Private so that INSTANCE stays the only instance.
         */
        private $serializer() {
        }

        /**
         * Returns one serializer per element in index order; formats use this array to describe
         * the structure, so its order and nullability must mirror the fields.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            // Nullable wrappers sit exactly on the fields that may hold null, while title and
            // subtitle get the plain string serializer.
            return new KSerializer[]{
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    stringSerializer,
                    stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    FloatSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(tv.solvirio.core.remote.WireProgramme.$serializer.INSTANCE)
            };
        }

        /**
         * Reads one structure in one of two modes, then always closes it and builds the object
         * through the mask constructor.
         */
        @Override
        public final tv.solvirio.core.remote.WireNowPlaying deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // beginStructure opens the object; the matching endStructure below must run after
            // every element has been read.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean playing;
            String itemId;
            String kind;
            String title;
            String subtitle;
            String channelId;
            String logo;
            String poster;
            long positionMs;
            long durationMs;
            boolean isLive;
            boolean paused;
            boolean buffering;
            String error;
            int tiles;
            int activeTile;
            float volume;
            tv.solvirio.core.remote.WireProgramme wireProgramme;
            // mask gathers one bit per element actually read, with element i setting 1 << i; for
            // example, reading only playing (0) and title (3) yields 1 | 8 = 9.
            int mask;
            // decodeSequentially is true only for formats that supply every element in index order
            // without indices, so each element is read directly by its fixed index.
            if (compositeDecoder.decodeSequentially()) {
                playing = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                itemId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
                kind = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                title = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                subtitle = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                channelId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
                logo = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
                poster = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
                positionMs = compositeDecoder.decodeLongElement(serialDescriptor, 8);
                durationMs = compositeDecoder.decodeLongElement(serialDescriptor, 9);
                isLive = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                paused = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                buffering = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
                error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, null);
                tiles = compositeDecoder.decodeIntElement(serialDescriptor, 14);
                activeTile = compositeDecoder.decodeIntElement(serialDescriptor, 15);
                volume = compositeDecoder.decodeFloatElement(serialDescriptor, 16);
                wireProgramme = (tv.solvirio.core.remote.WireProgramme) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, tv.solvirio.core.remote.WireProgramme.$serializer.INSTANCE, null);
                // every one of the 18 elements is present
                mask = 262143;
            } else {
                // These starting values are placeholders. Only mask decides what survives, because
                // the constructor replaces every element whose bit stays clear with its own
                // default; tiles, for instance, starts at 0 here but ends up as 1.
                mask = 0;
                wireProgramme = null;
                isLive = false;
                activeTile = 0;
                paused = false;
                buffering = false;
                tiles = 0;
                boolean reading = true;
                error = null;
                kind = null;
                poster = null;
                logo = null;
                itemId = null;
                channelId = null;
                title = null;
                subtitle = null;
                positionMs = 0L;
                durationMs = 0L;
                volume = 0.0F;
                playing = false;
                // Loops until the decoder reports the end of the structure, so elements may arrive
                // in any order and any of them may be missing.
                while (reading) {
                    // -1 is the library's end-of-structure signal; any other value is an element
                    // index from the descriptor.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            playing = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                            mask |= 1;
                            break;
                        case 1:
                            // The current value is passed as the previous value. A repeated
                            // element simply overwrites the earlier one, and its mask bit stays
                            // set.
                            itemId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, itemId);
                            mask |= 2;
                            break;
                        case 2:
                            kind = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, kind);
                            mask |= 4;
                            break;
                        case 3:
                            title = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            mask |= 8;
                            break;
                        case 4:
                            subtitle = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                            mask |= 0x00000010;
                            break;
                        case 5:
                            channelId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, channelId);
                            mask |= 0x00000020;
                            break;
                        case 6:
                            logo = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, logo);
                            mask |= 0x00000040;
                            break;
                        case 7:
                            poster = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, poster);
                            mask |= 0x00000080;
                            break;
                        case 8:
                            positionMs = compositeDecoder.decodeLongElement(serialDescriptor, 8);
                            mask |= 0x00000100;
                            break;
                        case 9:
                            durationMs = compositeDecoder.decodeLongElement(serialDescriptor, 9);
                            mask |= 0x00000200;
                            break;
                        case 10:
                            isLive = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                            mask |= 0x00000400;
                            break;
                        case 11:
                            paused = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
                            mask |= 0x00000800;
                            break;
                        case 12:
                            buffering = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
                            mask |= 0x00001000;
                            break;
                        case 13:
                            error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, error);
                            mask |= 0x00002000;
                            break;
                        case 14:
                            tiles = compositeDecoder.decodeIntElement(serialDescriptor, 14);
                            mask |= 0x00004000;
                            break;
                        case 15:
                            activeTile = compositeDecoder.decodeIntElement(serialDescriptor, 15);
                            mask |= 0x00008000;
                            break;
                        case 16:
                            volume = compositeDecoder.decodeFloatElement(serialDescriptor, 16);
                            mask |= 0x00010000;
                            break;
                        case 17:
                            wireProgramme = (tv.solvirio.core.remote.WireProgramme) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, tv.solvirio.core.remote.WireProgramme.$serializer.INSTANCE, wireProgramme);
                            mask |= 0x00020000;
                            break;
                        // An index outside 0 to 17 is not part of this descriptor, so decoding
                        // stops with UnknownFieldException carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure; if any element decode throws, this
            // line is never reached.
            compositeDecoder.endStructure(serialDescriptor);
            // Worked case: input with only playing=true and title=X gives mask 9, so the object
            // has playing true and title X, with itemId null, tiles 1 and volume 1.0 taken from
            // the defaults.
            return new tv.solvirio.core.remote.WireNowPlaying(mask, playing, itemId, kind, title, subtitle, channelId, logo, poster, positionMs, durationMs, isLive, paused, buffering, error, tiles, activeTile, volume, wireProgramme);
        }

        /**
         * Writes elements in index order, each behind the same test: write when the format wants
         * defaults encoded (shouldEncodeElementDefault) or when the value differs from its
         * default. Skipped elements are restored on decode by the mask constructor, so each
         * default tested here must equal the one used there.
         */
        public final void serialize(Encoder encoder, tv.solvirio.core.remote.WireNowPlaying obj) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // For a boolean defaulting to false the test reduces to the value itself, so false is
            // left out unless defaults are forced.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || obj.playing) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 0, obj.playing);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || obj.itemId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, obj.itemId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || obj.kind != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, obj.kind);
            }
            // title and subtitle count as default only when they equal the empty string exactly.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Objects.equals(obj.title, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 3, obj.title);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Objects.equals(obj.subtitle, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 4, obj.subtitle);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || obj.channelId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, obj.channelId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || obj.logo != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, obj.logo);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || obj.poster != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, obj.poster);
            }
            // Longs are compared with 0L, so a position of 0 is left out and comes back as 0 on
            // decode.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || obj.positionMs != 0L) {
                compositeEncoder.encodeLongElement(serialDescriptor, 8, obj.positionMs);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || obj.durationMs != 0L) {
                compositeEncoder.encodeLongElement(serialDescriptor, 9, obj.durationMs);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || obj.isLive) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 10, obj.isLive);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || obj.paused) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 11, obj.paused);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || obj.buffering) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 12, obj.buffering);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || obj.error != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, obj.error);
            }
            // structureEncoder is the same object as compositeEncoder, so writes through either
            // name go to one output in order.
            CompositeEncoder structureEncoder = compositeEncoder;
            // tiles is always written
            structureEncoder.encodeIntElement(serialDescriptor, 14, obj.tiles);
            // activeTile is tested against 0, matching its constructor default.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || obj.activeTile != 0) {
                structureEncoder.encodeIntElement(serialDescriptor, 15, obj.activeTile);
            }
            // Float.compare against 1.0 mirrors the comparison in equals; a volume of exactly 1.0
            // is omitted and restored as 1.0 on decode.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || Float.compare(obj.volume, 1.0F) != 0) {
                structureEncoder.encodeFloatElement(serialDescriptor, 16, obj.volume);
            }
            // Written through the nullable WireProgramme serializer, and only when non-null unless
            // defaults are forced.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || obj.programme != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 17, tv.solvirio.core.remote.WireProgramme.$serializer.INSTANCE, obj.programme);
            }
            // Closes the structure; every element write above must come before this call.
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * The type has no type parameters, so the shared empty serializer array is returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Bridge from the untyped interface method; an argument that is not a WireNowPlaying fails
         * with ClassCastException at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (tv.solvirio.core.remote.WireNowPlaying) obj);
        }

        /**
         * Returns the same descriptor object the encode and decode paths use.
         */
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    // Each set bit in defaultsMask replaces the matching argument with its default; volume is always 1.0.
    public WireNowPlaying(boolean playing, String itemId, String kind, String title, String subtitle, String channelId, String logo, String poster, long positionMs, long durationMs, boolean isLive, boolean paused, boolean buffering, String error, int tiles, int activeTile, WireProgramme programme, int defaultsMask) {
        // Bit i stands for element i, as in the serializer's mask but with the opposite sense:
        // here a set bit picks the default. For example, defaultsMask 8 | 16384 = 16392 gives an
        // empty title and tiles of 1, whatever was passed.
        this.playing = (defaultsMask & 1) == 0 ? playing : false;
        this.itemId = (defaultsMask & 2) == 0 ? itemId : null;
        this.kind = (defaultsMask & 4) == 0 ? kind : null;
        this.title = (defaultsMask & 8) == 0 ? title : "";
        this.subtitle = (defaultsMask & 16) == 0 ? subtitle : "";
        this.channelId = (defaultsMask & 32) == 0 ? channelId : null;
        this.logo = (defaultsMask & 64) == 0 ? logo : null;
        this.poster = (defaultsMask & 128) == 0 ? poster : null;
        this.positionMs = (defaultsMask & 256) == 0 ? positionMs : 0L;
        this.durationMs = (defaultsMask & 512) == 0 ? durationMs : 0L;
        this.isLive = (defaultsMask & 1024) == 0 ? isLive : false;
        this.paused = (defaultsMask & 2048) == 0 ? paused : false;
        this.buffering = (defaultsMask & 4096) == 0 ? buffering : false;
        this.error = (defaultsMask & 8192) == 0 ? error : null;
        this.tiles = (defaultsMask & 16384) == 0 ? tiles : 1;
        this.activeTile = (defaultsMask & 32768) == 0 ? activeTile : 0;
        this.volume = 1.0F;
        this.programme = (defaultsMask & 131072) == 0 ? programme : null;
    }

    // Used by the serializer: a cleared bit in mask means the element was absent and gets its default.
    public WireNowPlaying(int mask, boolean playing, String itemId, String kind, String title, String subtitle, String channelId, String logo, String poster, long positionMs, long durationMs, boolean isLive, boolean paused, boolean buffering, String error, int tiles, int activeTile, float volume, WireProgramme programme) {
        // Bit 1 << i guards element i in declaration order. A clear bit discards the passed
        // argument entirely, so callers may pass any placeholder for absent elements.
        if ((mask & 1) == 0) {
            this.playing = false;
        } else {
            this.playing = playing;
        }
        if ((mask & 2) == 0) {
            this.itemId = null;
        } else {
            this.itemId = itemId;
        }
        if ((mask & 4) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
        if ((mask & 8) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((mask & 16) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        if ((mask & 32) == 0) {
            this.channelId = null;
        } else {
            this.channelId = channelId;
        }
        if ((mask & 64) == 0) {
            this.logo = null;
        } else {
            this.logo = logo;
        }
        if ((mask & 128) == 0) {
            this.poster = null;
        } else {
            this.poster = poster;
        }
        if ((mask & 256) == 0) {
            this.positionMs = 0;
        } else {
            this.positionMs = positionMs;
        }
        if ((mask & 512) == 0) {
            this.durationMs = 0;
        } else {
            this.durationMs = durationMs;
        }
        if ((mask & 1024) == 0) {
            this.isLive = false;
        } else {
            this.isLive = isLive;
        }
        if ((mask & 2048) == 0) {
            this.paused = false;
        } else {
            this.paused = paused;
        }
        if ((mask & 4096) == 0) {
            this.buffering = false;
        } else {
            this.buffering = buffering;
        }
        if ((mask & 8192) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((mask & 16384) == 0) {
            // The tiles default is 1, which must stay in step with the other constructor.
            this.tiles = 1;
        } else {
            this.tiles = tiles;
        }
        if ((mask & 32768) == 0) {
            this.activeTile = 0;
        } else {
            this.activeTile = activeTile;
        }
        if ((mask & 65536) == 0) {
            // Absent volume becomes 1.0, the same value serialize treats as default and skips.
            this.volume = 1.0f;
        } else {
            this.volume = volume;
        }
        if ((mask & 131072) == 0) {
            this.programme = null;
        } else {
            this.programme = programme;
        }
    }

    /**
     * Compares all eighteen fields. Strings and programme go through Objects.equals, so two nulls
     * are equal and programme equality depends on WireProgramme.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireNowPlaying)) {
            return false;
        }
        WireNowPlaying wireNowPlaying = (WireNowPlaying) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which is
        // consistent with floatToIntBits in hashCode.
        return this.playing == wireNowPlaying.playing && Objects.equals(this.itemId, wireNowPlaying.itemId) && Objects.equals(this.kind, wireNowPlaying.kind) && Objects.equals(this.title, wireNowPlaying.title) && Objects.equals(this.subtitle, wireNowPlaying.subtitle) && Objects.equals(this.channelId, wireNowPlaying.channelId) && Objects.equals(this.logo, wireNowPlaying.logo) && Objects.equals(this.poster, wireNowPlaying.poster) && this.positionMs == wireNowPlaying.positionMs && this.durationMs == wireNowPlaying.durationMs && this.isLive == wireNowPlaying.isLive && this.paused == wireNowPlaying.paused && this.buffering == wireNowPlaying.buffering && Objects.equals(this.error, wireNowPlaying.error) && this.tiles == wireNowPlaying.tiles && this.activeTile == wireNowPlaying.activeTile && Float.compare(this.volume, wireNowPlaying.volume) == 0 && Objects.equals(this.programme, wireNowPlaying.programme);
    }

    /**
     * Folds the fields in equals order with a multiply-by-31 chain, so equal objects produce equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int result = (this.playing ? 1231 : 1237) * 31;
        result = (result + (this.itemId == null ? 0 : this.itemId.hashCode())) * 31;
        // Adds kind's hash, then combines title and subtitle through LayoutUtils.hashWithString
        // with multiplier 31.
        result = LayoutUtils.hashWithString(LayoutUtils.hashWithString((result + (this.kind == null ? 0 : this.kind.hashCode())) * 31, 31, this.title), 31, this.subtitle);
        result = (result + (this.channelId == null ? 0 : this.channelId.hashCode())) * 31;
        result = (result + (this.logo == null ? 0 : this.logo.hashCode())) * 31;
        result = (result + (this.poster == null ? 0 : this.poster.hashCode())) * 31;
        // Each long is reduced to an int as x ^ (x >>> 32), the same as Long.hashCode; int
        // overflow in the chain wraps silently, as usual for hash arithmetic.
        result = (((((result + (int) (this.positionMs ^ this.positionMs >>> 32)) * 31 + (int) (this.durationMs ^ this.durationMs >>> 32)) * 31 + (this.isLive ? 1231 : 1237)) * 31
                + (this.paused ? 1231 : 1237)) * 31 + (this.buffering ? 1231 : 1237)) * 31;
        result = (((result + (this.error == null ? 0 : this.error.hashCode())) * 31 + this.tiles) * 31 + this.activeTile) * 31;
        // floatToIntBits gives the raw bit pattern, matching the Float.compare used in equals.
        result = (Float.floatToIntBits(this.volume) + result) * 31;
        return result + (this.programme == null ? 0 : this.programme.hashCode());
    }

    /**
     * Lists every field as name=value in declaration order; null references print as null.
     */
    @Override
    public final String toString() {
        // Fields are copied to locals first; since all fields are final, this does not change the
        // output.
        boolean playing = this.playing;
        String itemId = this.itemId;
        String kind = this.kind;
        String title = this.title;
        String subtitle = this.subtitle;
        String channelId = this.channelId;
        String logo = this.logo;
        String poster = this.poster;
        long positionMs = this.positionMs;
        long durationMs = this.durationMs;
        boolean isLive = this.isLive;
        boolean paused = this.paused;
        boolean buffering = this.buffering;
        String error = this.error;
        int tiles = this.tiles;
        int activeTile = this.activeTile;
        float volume = this.volume;
        tv.solvirio.core.remote.WireProgramme wireProgramme = this.programme;
        StringBuilder sb = new StringBuilder();
        sb.append("WireNowPlaying(playing=");
        sb.append(playing);
        sb.append(", itemId=");
        sb.append(itemId);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", title=");
        sb.append(title);
        sb.append(", subtitle=");
        sb.append(subtitle);
        sb.append(", channelId=");
        sb.append(channelId);
        sb.append(", logo=");
        sb.append(logo);
        sb.append(", poster=");
        sb.append(poster);
        sb.append(", positionMs=");
        sb.append(positionMs);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", isLive=");
        sb.append(isLive);
        sb.append(", paused=");
        sb.append(paused);
        sb.append(", buffering=");
        sb.append(buffering);
        sb.append(", error=");
        sb.append(error);
        sb.append(", tiles=");
        sb.append(tiles);
        sb.append(", activeTile=");
        sb.append(activeTile);
        sb.append(", volume=");
        sb.append(volume);
        sb.append(", programme=");
        sb.append(wireProgramme);
        sb.append(")");
        return sb.toString();
    }

}
