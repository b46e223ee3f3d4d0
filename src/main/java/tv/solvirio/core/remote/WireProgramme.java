/*
 * Describes one programme entry: id, title, the optional strings sub, desc and cat, the long
 * values start and end, the flags isNew, isLive and archive, and an optional progress value. It
 * also provides a single shared kotlinx.serialization serializer. The descriptor requires title,
 * start and end and treats the other eight elements as optional. deserialize reads the elements in
 * index order for sequential formats, or in any order otherwise, and records one bit per element
 * read. The constructor that takes appendEnd first checks the three required bits and fills in
 * defaults for the rest. serialize always writes the required elements and skips optional ones
 * equal to their defaults, unless the format asks for defaults.
 */
package tv.solvirio.core.remote;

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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
/**
 * Programme for the remote-control wire.
 */
@Serializable
public final class WireProgramme {

    public static final Companion Companion = new Companion();

    /**
     * id defaults to 0 when absent. title, start and end have no defaults and must be present on
     * decode.
     */
    public final long id;
    public final String title;
    public final String sub;
    public final String desc;
    public final long start;
    public final long end;
    public final String cat;
    /**
     * isNew, isLive and archive default to false; sub, desc, cat and progress default to null.
     */
    public final boolean isNew;
    public final boolean isLive;
    public final boolean archive;
    /**
     * Boxed Float, so the value can be absent or null; it goes through a nullable FloatSerializer.
     */
    public final Float progress;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        /**
         * Declared before descriptor, so the static block can already pass INSTANCE to the
         * descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        @Override 
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override 
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Eleven elements. The false flags on title, start and end make those three required,
            // which is what the mask 50 in the decoding constructor checks.
            PluginGeneratedSerialDescriptor uvar = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireProgramme", INSTANCE, 11);
            uvar.addElement("id", true);
            uvar.addElement("title", false);
            uvar.addElement("sub", true);
            uvar.addElement("desc", true);
            uvar.addElement("start", false);
            uvar.addElement("end", false);
            uvar.addElement("cat", true);
            uvar.addElement("isNew", true);
            uvar.addElement("isLive", true);
            uvar.addElement("archive", true);
            uvar.addElement("progress", true);
            descriptor = uvar;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match descriptor indexes: long id, string title, nullable sub
            // and desc, long start and end, nullable cat, three booleans and a nullable Float
            // progress.
            StringSerializer uo = StringSerializer.INSTANCE;
            KSerializer serializer1 = BuiltinSerializersKt.getNullable(uo);
            KSerializer serializer2 = BuiltinSerializersKt.getNullable(uo);
            KSerializer serializer3 = BuiltinSerializersKt.getNullable(uo);
            KSerializer serializer4 = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
            KSerializer[] sx = new KSerializer[11];
            LongSerializer mp = LongSerializer.INSTANCE;
            sx[0] = mp;
            sx[1] = uo;
            sx[2] = serializer1;
            sx[3] = serializer2;
            sx[4] = mp;
            sx[5] = mp;
            sx[6] = serializer3;
            BooleanSerializer mp3 = BooleanSerializer.INSTANCE;
            sx[7] = mp3;
            sx[8] = mp3;
            sx[9] = mp3;
            sx[10] = serializer4;
            return sx;
        }

        @Override
        public final WireProgramme deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Every local is initialised so it is definitely assigned on both paths. The mask mp
            // decides which of them the constructor actually keeps.
            String obj = null;
            int mp = 0;
            boolean z = false;
            boolean z2 = false;
            boolean z3 = false;
            Object obj2 = null;
            Object obj3 = null;
            Object obj4 = null;
            Object obj5 = null;
            long jg = 0;
            long jg2 = 0;
            long jg3 = 0;
            // Unordered path: each case reads one element and sets the bit worth 2 to the power of
            // its index in mp; for example, index 6 (cat) sets 64. Index -1 ends the loop.
            if (!compositeDecoder.decodeSequentially()) {
                boolean go = true;
                while (go) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            go = false;
                            break;
                        case 0:
                            jg = compositeDecoder.decodeLongElement(descriptor, 0);
                            mp |= 1;
                            break;
                        case 1:
                            obj = compositeDecoder.decodeStringElement(descriptor, 1);
                            mp |= 2;
                            break;
                        case 2:
                            // The earlier value is passed back, so a repeated element is decoded
                            // with what was already read. The same applies to desc, cat and
                            // progress.
                            obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, obj2);
                            mp |= 4;
                            break;
                        case 3:
                            obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, obj3);
                            mp |= 8;
                            break;
                        case 4:
                            jg2 = compositeDecoder.decodeLongElement(descriptor, 4);
                            mp |= 16;
                            break;
                        case 5:
                            jg3 = compositeDecoder.decodeLongElement(descriptor, 5);
                            mp |= 32;
                            break;
                        case 6:
                            obj4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, obj4);
                            mp |= 64;
                            break;
                        case 7:
                            z = compositeDecoder.decodeBooleanElement(descriptor, 7);
                            mp |= 128;
                            break;
                        case 8:
                            z2 = compositeDecoder.decodeBooleanElement(descriptor, 8);
                            mp |= 256;
                            break;
                        case 9:
                            z3 = compositeDecoder.decodeBooleanElement(descriptor, 9);
                            mp |= 512;
                            break;
                        case 10:
                            obj5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, obj5);
                            mp |= 1024;
                            break;
                        default:
                            // Indexes above 10 are rejected instead of skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            } else {
                // The sequential path reads all eleven elements in order, so mp becomes 2047, the
                // value with all eleven low bits set.
                jg = compositeDecoder.decodeLongElement(descriptor, 0);
                obj = compositeDecoder.decodeStringElement(descriptor, 1);
                StringSerializer uo = StringSerializer.INSTANCE;
                obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, uo, null);
                obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, uo, null);
                jg2 = compositeDecoder.decodeLongElement(descriptor, 4);
                jg3 = compositeDecoder.decodeLongElement(descriptor, 5);
                obj4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, uo, null);
                z = compositeDecoder.decodeBooleanElement(descriptor, 7);
                z2 = compositeDecoder.decodeBooleanElement(descriptor, 8);
                z3 = compositeDecoder.decodeBooleanElement(descriptor, 9);
                obj5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, null);
                mp = 2047;
            }
            compositeDecoder.endStructure(descriptor);
            // Example: input with title, start, end and isLive gives mp = 2 | 16 | 32 | 256 = 306.
            // Since 306 & 50 is 50, construction succeeds with id 0, null sub, desc, cat and
            // progress, false isNew and archive, and only isLive taken from the input.
            return new WireProgramme(mp, jg, obj, (String) obj2, (String) obj3, jg2, jg3, (String) obj4, z, z2, z3, (Float) obj5);
        }

        public final void serialize(Encoder encoder, WireProgramme wireProgramme) {
            encoder.getClass();
            wireProgramme.getClass();
            long j = wireProgramme.id;
            SerialDescriptor uvar = descriptor;
            CompositeEncoder output = encoder.beginStructure(uvar);
            // Elements are written in index order. id is skipped only when it is 0 and defaults
            // are not requested.
            if (output.shouldEncodeElementDefault(uvar, 0) || j != 0) {
                output.encodeLongElement(uvar, 0, j);
            }
            Float progress = wireProgramme.progress;
            boolean z = wireProgramme.archive;
            boolean z2 = wireProgramme.isLive;
            boolean z3 = wireProgramme.isNew;
            String str = wireProgramme.cat;
            long j2 = wireProgramme.end;
            long j3 = wireProgramme.start;
            String str2 = wireProgramme.desc;
            String str3 = wireProgramme.sub;
            CompositeEncoder o = output;
            // title, start and end are written unconditionally because decoding requires them; o
            // and output refer to the same encoder.
            o.encodeStringElement(uvar, 1, wireProgramme.title);
            if (output.shouldEncodeElementDefault(uvar, 2) || str3 != null) {
                output.encodeNullableSerializableElement(uvar, 2, StringSerializer.INSTANCE, str3);
            }
            if (output.shouldEncodeElementDefault(uvar, 3) || str2 != null) {
                output.encodeNullableSerializableElement(uvar, 3, StringSerializer.INSTANCE, str2);
            }
            o.encodeLongElement(uvar, 4, j3);
            o.encodeLongElement(uvar, 5, j2);
            if (output.shouldEncodeElementDefault(uvar, 6) || str != null) {
                output.encodeNullableSerializableElement(uvar, 6, StringSerializer.INSTANCE, str);
            }
            // Flags are written only when true, unless defaults are requested, which matches their
            // false default.
            if (output.shouldEncodeElementDefault(uvar, 7) || z3) {
                o.encodeBooleanElement(uvar, 7, z3);
            }
            if (output.shouldEncodeElementDefault(uvar, 8) || z2) {
                o.encodeBooleanElement(uvar, 8, z2);
            }
            if (output.shouldEncodeElementDefault(uvar, 9) || z) {
                o.encodeBooleanElement(uvar, 9, z);
            }
            // progress is skipped when null, so an absent progress and a null one decode to the
            // same value.
            if (output.shouldEncodeElementDefault(uvar, 10) || progress != null) {
                output.encodeNullableSerializableElement(uvar, 10, FloatSerializer.INSTANCE, progress);
            }
            output.endStructure(uvar);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (WireProgramme) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * This constructor takes no isLive or progress and always sets them to false and null. title
     * is null-checked through getClass(), which throws NullPointerException for null.
     */
    public WireProgramme(long id, String title, String sub, String desc, long start, long end, String cat, boolean isNew, boolean archive) {
        title.getClass();
        this.id = id;
        this.title = title;
        this.sub = sub;
        this.desc = desc;
        this.start = start;
        this.end = end;
        this.cat = cat;
        this.isNew = isNew;
        this.isLive = false;
        this.archive = archive;
        this.progress = null;
    }

    public WireProgramme(int appendEnd, long j, String str, String str2, String desc, long j2, long j3, String str3, boolean z, boolean z2, boolean z3, Float progress) {
        // 50 is the sum of bits 2 (title), 16 (start) and 32 (end). If any of them is clear, the
        // helper is called, and throw null makes sure construction stops even if it returns.
        // Example: appendEnd 18 lacks end, because 18 & 50 = 18, not 50.
        if ((appendEnd & 50) != 50) {
            SerializationUtil.throwMissingFieldException(appendEnd, 50, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each optional field keeps the passed value only when its bit is set; otherwise it takes
        // 0, null or false. Required fields are stored directly because the check above has
        // already passed.
        this.id = (appendEnd & 1) == 0 ? 0L : j;
        this.title = str;
        this.sub = (appendEnd & 4) == 0 ? null : str2;
        this.desc = (appendEnd & 8) == 0 ? null : desc;
        this.start = j2;
        this.end = j3;
        this.cat = (appendEnd & 64) == 0 ? null : str3;
        this.isNew = (appendEnd & 128) == 0 ? false : z;
        this.isLive = (appendEnd & 256) == 0 ? false : z2;
        this.archive = (appendEnd & 512) == 0 ? false : z3;
        this.progress = (appendEnd & 1024) == 0 ? null : progress;
    }

    @Override
    public final boolean equals(Object kr) {
        if (this == kr) {
            return true;
        }
        if (!(kr instanceof WireProgramme)) {
            return false;
        }
        WireProgramme wireProgramme = (WireProgramme) kr;
        // Compares all eleven fields, the same set that hashCode uses.
        return this.id == wireProgramme.id && UiHelpers.equalsNullable(this.title, wireProgramme.title) && UiHelpers.equalsNullable(this.sub, wireProgramme.sub) && UiHelpers.equalsNullable(this.desc, wireProgramme.desc) && this.start == wireProgramme.start && this.end == wireProgramme.end && UiHelpers.equalsNullable(this.cat, wireProgramme.cat) && this.isNew == wireProgramme.isNew && this.isLive == wireProgramme.isLive && this.archive == wireProgramme.archive && UiHelpers.equalsNullable(this.progress, wireProgramme.progress);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WireProgramme(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", sub=");
        sb.append(this.sub);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", cat=");
        sb.append(this.cat);
        sb.append(", isNew=");
        sb.append(this.isNew);
        sb.append(", isLive=");
        sb.append(this.isLive);
        sb.append(", archive=");
        sb.append(this.archive);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Long values are folded to an int as Long.hashCode does (x ^ (x >>> 32)) before joining
        // the multiply-by-31 chain. A null string or progress counts as 0, and each flag counts as
        // 1231 or 1237.
        int i = (((int) (j ^ (j >>> 32))) * 31 + this.title.hashCode()) * 31;
        String str = this.sub;
        int i2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.desc;
        int i3 = (i2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        long start = this.start;
        long end = this.end;
        String str3 = this.cat;
        int hashCode = ((((((i3 + (int) (start ^ (start >>> 32))) * 31 + (int) (end ^ (end >>> 32))) * 31 + (str3 == null ? 0 : str3.hashCode()))
                * 31 + (this.isNew ? 1231 : 1237)) * 31 + (this.isLive ? 1231 : 1237)) * 31 + (this.archive ? 1231 : 1237)) * 31;
        Float progress = this.progress;
        return hashCode + (progress != null ? progress.hashCode() : 0);
    }
}
