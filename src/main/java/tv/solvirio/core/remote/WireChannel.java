/*
 * Models one channel in a transferable form: a required id and name, an optional number, logo,
 * group and country, two flags, and optional now and next WireProgramme entries, with
 * kotlinx.serialization support. Decoding through the nested $serializer records each element it
 * reads as one bit of a ten-bit mask. The mask-taking constructor then checks that id and name
 * arrived and fills absent fields with null or false. Encoding writes id and name unconditionally
 * and the other eight only when they differ from those defaults or the encoder requests defaults,
 * so omitted values round-trip unchanged. now and next go through WireProgramme's own serializer.
 */
package tv.solvirio.core.remote;

import unnamed.FormatHelpers;
import unnamed.TextBuilders;
import unnamed.MissingFieldErrors;
import kotlinx.serialization.internal.PluginExceptionsKt;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ValueUtils;

/** A channel in its wire form. */
@Serializable
public final class WireChannel {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String name;
    /**
     * Boxed, so an absent number is stored as null rather than 0.
     */
    public final Integer num;
    public final String logo;
    public final String group;
    public final String country;
    /**
     * fav and archive become false when absent and are written only when true.
     */
    public final boolean fav;
    public final boolean archive;
    /**
     * now and next are decoded and encoded through WireProgramme.$serializer, and are null when
     * absent.
     */
    public final WireProgramme now;
    public final WireProgramme next;

    /** Used by the serializer; the bits of {@code seen} mark the fields that were read, id and name are required. */
    public WireChannel(int seen, String id, String name, Integer num, String logo, String group, String country,
            boolean fav, boolean archive, WireProgramme now, WireProgramme next) {
        // Bits 1 and 2 (id and name) must both be set; any other gap is filled with a default
        // below. Example: seen = 0x101 has id and now but not name, and 0x101 & 3 = 1, so the
        // missing-field path is taken.
        if (3 != (seen & 3)) {
            MissingFieldErrors.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // The bits continue by index: 4 num, 8 logo, 0x10 group, 0x20 country, 0x40 fav, 0x80
        // archive, 0x100 now, 0x200 next. A clear bit discards the passed argument and stores null
        // for references or false for the two flags.
        if ((seen & 4) == 0) {
            this.num = null;
        } else {
            this.num = num;
        }
        if ((seen & 8) == 0) {
            this.logo = null;
        } else {
            this.logo = logo;
        }
        if ((seen & 0x10) == 0) {
            this.group = null;
        } else {
            this.group = group;
        }
        if ((seen & 0x20) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seen & 0x40) == 0) {
            this.fav = false;
        } else {
            this.fav = fav;
        }
        if ((seen & 0x80) == 0) {
            this.archive = false;
        } else {
            this.archive = archive;
        }
        if ((seen & 0x100) == 0) {
            this.now = null;
        } else {
            this.now = now;
        }
        if ((seen & 0x200) == 0) {
            this.next = null;
            return;
        }
        this.next = next;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 fold as the other wire types, in declaration order. Null
        // references add 0 and each flag adds 1231 or 1237 as Boolean.hashCode does, so the hash
        // covers the same ten fields that equals checks.
        int withName = FormatHelpers.combineHash(id.hashCode() * 31, 31, name);
        Integer num = this.num;
        int withNum = (withName + (num == null ? 0 : num.hashCode())) * 31;
        String logo = this.logo;
        int withLogo = (withNum + (logo == null ? 0 : logo.hashCode())) * 31;
        String group = this.group;
        int withGroup = (withLogo + (group == null ? 0 : group.hashCode())) * 31;
        String country = this.country;
        // country, fav and archive are folded in one expression. country's hash is added, the
        // product by 31 then takes fav, the next product takes archive, and the final multiply by
        // 31 readies the slot for now.
        int withFlags = (((withGroup + (country == null ? 0 : country.hashCode())) * 31 + (fav ? 1231 : 1237)) * 31
                + (archive ? 1231 : 1237)) * 31;
        WireProgramme now = this.now;
        int withNow = (withFlags + (now == null ? 0 : now.hashCode())) * 31;
        WireProgramme next = this.next;
        return withNow + (next != null ? next.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form WireChannel(id=..., name=..., ...) listing all ten fields in
        // declaration order; the nested programmes print through their own toString.
        StringBuilder builder = TextBuilders.start("WireChannel(id=", id, ", name=", name, ", num=");
        builder.append(num);
        builder.append(", logo=");
        builder.append(logo);
        builder.append(", group=");
        FormatHelpers.appendParts(builder, group, ", country=", country, ", fav=");
        return builder.append(fav).append(", archive=").append(archive).append(", now=").append(now).append(", next=")
                .append(next).append(")").toString();
    }

    /**
     * Stores every argument as given, with no required-field check and no defaults, unlike the
     * mask constructor.
     */
    public WireChannel(String id, String name, Integer num, String logo, String group, String country, boolean fav,
            boolean archive, WireProgramme now, WireProgramme next) {
        this.id = id;
        this.name = name;
        this.num = num;
        this.logo = logo;
        this.group = group;
        this.country = country;
        this.fav = fav;
        this.archive = archive;
        this.now = now;
        this.next = next;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireChannel)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false.
        // References and the programmes go through ValueUtils.areEqual, and the flags are compared
        // with ==.
        WireChannel channel = (WireChannel) other;
        if (!ValueUtils.areEqual(id, channel.id)) {
            return false;
        }
        if (!ValueUtils.areEqual(name, channel.name)) {
            return false;
        }
        if (!ValueUtils.areEqual(num, channel.num)) {
            return false;
        }
        if (!ValueUtils.areEqual(logo, channel.logo)) {
            return false;
        }
        if (!ValueUtils.areEqual(group, channel.group)) {
            return false;
        }
        if (!ValueUtils.areEqual(country, channel.country)) {
            return false;
        }
        if (fav != channel.fav) {
            return false;
        }
        if (archive != channel.archive) {
            return false;
        }
        if (!ValueUtils.areEqual(now, channel.now)) {
            return false;
        }
        if (!ValueUtils.areEqual(next, channel.next)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE is assigned before the static block, so the descriptor is built with a non-null
         * serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order fixes indices 0 to 9, and element i owns bit 1 << i in the mask. Only
            // id and name are flagged non-optional, which is the mask 3 the constructor demands.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireChannel", INSTANCE, 10);
            generated.addElement("id", false);
            generated.addElement("name", false);
            generated.addElement("num", true);
            generated.addElement("logo", true);
            generated.addElement("group", true);
            generated.addElement("country", true);
            generated.addElement("fav", true);
            generated.addElement("archive", true);
            generated.addElement("now", true);
            generated.addElement("next", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Each optional reference field gets a nullable wrapper so an explicit null can be
            // read and written; the flags use the plain boolean serializer.
            KSerializer nullableNum = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer nullableLogo = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableGroup = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableCountry = BuiltinSerializersKt.getNullable(stringSerializer);
            WireProgramme.$serializer programmeSerializer = WireProgramme.$serializer.INSTANCE;
            KSerializer nullableNow = BuiltinSerializersKt.getNullable(programmeSerializer);
            KSerializer nullableNext = BuiltinSerializersKt.getNullable(programmeSerializer);
            KSerializer[] serializers = new KSerializer[10];
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = nullableNum;
            serializers[3] = nullableLogo;
            serializers[4] = nullableGroup;
            serializers[5] = nullableCountry;
            // Indices 6 and 7 share the boolean serializer; the array must line up with the
            // descriptor indices.
            serializers[7] = serializers[6] = BooleanSerializer.INSTANCE;
            serializers[8] = nullableNow;
            serializers[9] = nullableNext;
            return serializers;
        }

        @Override
        public final WireChannel deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean sequential = input.decodeSequentially();
            // country takes its null starting value here, while the other locals get theirs in the
            // non-sequential branch below.
            String country = null;
            String id;
            WireProgramme next;
            boolean archive;
            boolean fav;
            String logo;
            WireProgramme now;
            String group;
            Integer num;
            String name;
            int seen;
            if (sequential) {
                id = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                num = (Integer) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                logo = (String) input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                group = (String) input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                country = (String) input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                fav = input.decodeBooleanElement(descriptor, 6);
                archive = input.decodeBooleanElement(descriptor, 7);
                WireProgramme.$serializer programmeSerializer = WireProgramme.$serializer.INSTANCE;
                now = (WireProgramme) input.decodeNullableSerializableElement(descriptor, 8, programmeSerializer, null);
                next = (WireProgramme) input.decodeNullableSerializableElement(descriptor, 9, programmeSerializer, null);
                // 1023 is 0x3FF, all ten bits, so the sequential path marks every element present
                // and no default applies.
                seen = 1023;
            } else {
                int reading = 1;
                seen = 0;
                archive = false;
                fav = false;
                id = null;
                group = null;
                now = null;
                logo = null;
                next = null;
                num = null;
                name = null;
                // Each index from decodeElementIndex selects the element to read and the bit to
                // set, and -1 ends the loop. The current local is handed back as the previous
                // value when the same element appears again.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = 0;
                            continue;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            num = (Integer) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, num);
                            seen |= 4;
                            continue;
                        case 3:
                            logo = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
                                    logo);
                            seen |= 8;
                            continue;
                        case 4:
                            group = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE,
                                    group);
                            seen |= 0x10;
                            continue;
                        case 5:
                            country = (String) input.decodeNullableSerializableElement(descriptor, 5,
                                    StringSerializer.INSTANCE, country);
                            seen |= 0x20;
                            continue;
                        case 6:
                            fav = input.decodeBooleanElement(descriptor, 6);
                            seen |= 0x40;
                            continue;
                        case 7:
                            archive = input.decodeBooleanElement(descriptor, 7);
                            seen |= 0x80;
                            continue;
                        case 8:
                            now = (WireProgramme) input.decodeNullableSerializableElement(descriptor, 8,
                                    WireProgramme.$serializer.INSTANCE, now);
                            seen |= 0x100;
                            continue;
                        case 9:
                            next = (WireProgramme) input.decodeNullableSerializableElement(descriptor, 9,
                                    WireProgramme.$serializer.INSTANCE, next);
                            seen |= 0x200;
                            continue;
                        default:
                            // Any index outside -1 to 9 raises UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the object is built. The constructor receives the
            // mask and throws if id or name was never read.
            input.endStructure(descriptor);
            return new WireChannel(seen, id, name, num, logo, group, country, fav, archive, now, next);
        }

        public final void serialize(Encoder encoder, WireChannel channel) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String id = channel.id;
            WireProgramme next = channel.next;
            WireProgramme now = channel.now;
            boolean archive = channel.archive;
            boolean fav = channel.fav;
            String country = channel.country;
            String group = channel.group;
            String logo = channel.logo;
            Integer num = channel.num;
            CompositeEncoder writer = output;
            // id and name are written unconditionally because the decoder has no default for them
            // when they are absent.
            writer.encodeStringElement(descriptor, 0, id);
            writer.encodeStringElement(descriptor, 1, channel.name);
            // Each optional element is skipped when it equals its default (null, or false for the
            // flags) unless shouldEncodeElementDefault asks for it; decoding an absent element
            // restores that same default.
            if (writer.shouldEncodeElementDefault(descriptor, 2) || num != null) {
                writer.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, num);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 3) || logo != null) {
                writer.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, logo);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 4) || group != null) {
                writer.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, group);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 5) || country != null) {
                writer.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, country);
            }
            // The flags are written only when true; false is their decode default, so dropping it
            // loses nothing.
            if (writer.shouldEncodeElementDefault(descriptor, 6) || fav) {
                writer.encodeBooleanElement(descriptor, 6, fav);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 7) || archive) {
                writer.encodeBooleanElement(descriptor, 7, archive);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 8) || now != null) {
                writer.encodeNullableSerializableElement(descriptor, 8, WireProgramme.$serializer.INSTANCE, now);
            }
            if (writer.shouldEncodeElementDefault(descriptor, 9) || next != null) {
                writer.encodeNullableSerializableElement(descriptor, 9, WireProgramme.$serializer.INSTANCE, next);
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
            // a WireChannel fails the cast with ClassCastException.
            serialize(encoder, (WireChannel) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the one shared $serializer instance that callers pass to a format for
            // encoding or decoding.
            return $serializer.INSTANCE;
        }
    }
}
