/*
 * Immutable record of fifteen properties that kotlinx.serialization turns into and out of an
 * encoded structure. Id, kind and name are required, and every other property falls back to null,
 * an empty list, zero or false when it is absent. Decoding runs through $serializer.deserialize,
 * which collects values plus a bit set of the element indices it met, then hands both to the
 * bit-set constructor, which checks the required bits and fills in defaults. Encoding runs through
 * $serializer.serialize, which writes the three required strings and skips each optional property
 * still at its default unless the format asks for defaults. The static serializers array holds
 * lazily built list serializers for genres and cast, shared by both directions and by
 * childSerializers.
 */
package tv.solvirio.core.remote;

import unnamed.DatabaseOpsKt;
import unnamed.LayoutUtils;
import unnamed.SerializationErrors;
import unnamed.SerializationUtil;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
/**
 * Element indices 0 to 14 follow the declaration order in the descriptor, and bit 1 << i in the
 * seen and mask integers stands for index i; for example plot is index 7 and bit 128, and episodes
 * is index 14 and bit 16384.
 */
@Serializable
public final class WireItem {
    /**
     * Exposes serializer(), the conventional lookup point kotlinx.serialization uses to find the
     * serializer for this class.
     */
    public static final Companion Companion = new Companion();
    /**
     * One lazy slot per element index; only slots 8 and 9 (genres and cast) are filled, and the
     * rest stay null because those elements use shared singleton serializers directly.
     */
    public static final Lazy[] serializers;
    /**
     * Zero when absent from the input, and then left out of the encoding unless the format encodes
     * defaults.
     */
    public final int duration;
    public final int episodes;
    /**
     * False when absent from the input; serialize writes it only when true, unless defaults are
     * encoded.
     */
    public final boolean fav;
    /**
     * Empty list when absent; on encoding, any list equal to an empty list counts as the default
     * and is skipped.
     */
    public final List genres;
    /**
     * Required: if it is missing from the input, the bit-set constructor throws instead of storing
     * null.
     */
    public final String id;
    public final String kind;
    public final String name;
    public final String plot;
    public final String poster;
    public final int seasons;

    // Bits of seen mark which properties were present in the input.
    public WireItem(int seen, String id, String kind, String name, Integer year, String poster, String backdrop, Float rating, String plot, List genres, List cast, int duration, boolean fav, Float progress, int seasons, int episodes) {
        // The three low bits stand for id, kind and name. With only id and name seen, seen is 5, 5
        // & 7 is 5, and construction ends in a missing-field exception that carries the
        // descriptor.
        if (7 != (seen & 7)) {
            SerializationUtil.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.kind = kind;
        this.name = name;
        // Each optional property below follows the same pattern. A clear bit means the input
        // lacked the element, so the default is stored and the argument is ignored, because the
        // decoder left that argument at its placeholder.
        if ((seen & 8) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen & 16) == 0) {
            this.poster = null;
        } else {
            this.poster = poster;
        }
        if ((seen & 32) == 0) {
            this.backdrop = null;
        } else {
            this.backdrop = backdrop;
        }
        if ((seen & 64) == 0) {
            this.rating = null;
        } else {
            this.rating = rating;
        }
        if ((seen & 128) == 0) {
            this.plot = null;
        } else {
            this.plot = plot;
        }
        // This empty-list default is what serialize compares against, so a decoded item without
        // genres encodes back without genres when defaults are not encoded.
        if ((seen & 256) == 0) {
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
        if ((seen & 512) == 0) {
            this.cast = EmptyList.INSTANCE;
        } else {
            this.cast = cast;
        }
        if ((seen & 1024) == 0) {
            this.duration = 0;
        } else {
            this.duration = duration;
        }
        if ((seen & 2048) == 0) {
            this.fav = false;
        } else {
            this.fav = fav;
        }
        if ((seen & 4096) == 0) {
            this.progress = null;
        } else {
            this.progress = progress;
        }
        if ((seen & 8192) == 0) {
            this.seasons = 0;
        } else {
            this.seasons = seasons;
        }
        if ((seen & 16384) == 0) {
            this.episodes = 0;
        } else {
            this.episodes = episodes;
        }
    }

    // Bits of mask mark parameters that take their default value.
    public WireItem(String id, String kind, String name, Integer year, String poster, String backdrop, Float rating, String plot, List genres, List cast, int duration, boolean fav, Float progress, int seasons, int episodes, int mask) {
        // Only bits 8, 32, 64, 128, 256, 512, 1024, 4096, 8192 and 16384 are tested; id, kind,
        // name, poster and fav are stored as passed. For example, mask 256 | 1024 = 1280 replaces
        // genres with an empty list and duration with 0 and keeps every other argument.
        Integer year2;
        String backdrop2;
        Float rating2;
        String plot2;
        if ((mask & 8) != 0) {
            year2 = null;
        } else {
            year2 = year;
        }
        if ((mask & 32) != 0) {
            backdrop2 = null;
        } else {
            backdrop2 = backdrop;
        }
        if ((mask & 64) != 0) {
            rating2 = null;
        } else {
            rating2 = rating;
        }
        if ((mask & 128) != 0) {
            plot2 = null;
        } else {
            plot2 = plot;
        }
        List genres2 = (mask & 256) != 0 ? EmptyList.INSTANCE : genres;
        List cast2 = (mask & 512) != 0 ? EmptyList.INSTANCE : cast;
        int duration2 = (mask & 1024) != 0 ? 0 : duration;
        Float progress2 = (mask & 4096) != 0 ? null : progress;
        int seasons2 = (mask & 8192) != 0 ? 0 : seasons;
        int episodes2 = (mask & 16384) != 0 ? 0 : episodes;
        this.id = id;
        this.kind = kind;
        this.name = name;
        this.year = year2;
        this.poster = poster;
        this.backdrop = backdrop2;
        this.rating = rating2;
        this.plot = plot2;
        this.genres = genres2;
        this.cast = cast2;
        this.duration = duration2;
        this.fav = fav;
        this.progress = progress2;
        this.seasons = seasons2;
        this.episodes = episodes2;
    }

    /**
     * Year, backdrop, rating and progress default to null, and cast to an empty list, under the
     * same bit rules as the properties declared above.
     */
    public final Integer year;
    public final String backdrop;
    public final Float rating;
    public final List cast;
    public final Float progress;

    public static final class Companion {
        /**
         * Returns the single $serializer instance, so every caller shares one descriptor and one
         * set of lazy list serializers.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // The list serializers are built on first use rather than at class load. PUBLICATION mode
        // lets racing threads each run the initializer, but only the first result is kept.
        Function0 mapperConfig = () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Positions match element indices: index 8 is genres and index 9 is cast, and both hold a
        // list-of-strings serializer.
        serializers = new Lazy[]{null, null, null, null, null, null, null, null, LazyKt.lazy(lazyThreadSafetyMode, mapperConfig), LazyKt.lazy(lazyThreadSafetyMode, (Function0) () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null, null, null, null, null};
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
            // The serial name is the fully qualified class name and the element count is 15. The
            // addElement flag marks an element optional, so only id, kind and name are required,
            // which matches the 7 mask checked in the bit-set constructor.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireItem", serializer, 15);
            generatedSerialDescriptor.addElement("id", false);
            generatedSerialDescriptor.addElement("kind", false);
            generatedSerialDescriptor.addElement("name", false);
            generatedSerialDescriptor.addElement("year", true);
            generatedSerialDescriptor.addElement("poster", true);
            generatedSerialDescriptor.addElement("backdrop", true);
            generatedSerialDescriptor.addElement("rating", true);
            generatedSerialDescriptor.addElement("plot", true);
            generatedSerialDescriptor.addElement("genres", true);
            generatedSerialDescriptor.addElement("cast", true);
            generatedSerialDescriptor.addElement("duration", true);
            generatedSerialDescriptor.addElement("fav", true);
            generatedSerialDescriptor.addElement("progress", true);
            generatedSerialDescriptor.addElement("seasons", true);
            generatedSerialDescriptor.addElement("episodes", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns serializers in element-index order. Nullable properties get nullable
            // wrappers, so an explicit null in the input decodes instead of failing. Reading slots
            // 8 and 9 forces their lazy values to be built.
            Lazy[] childSerializers = serializers;
            KSerializer[] children = new KSerializer[15];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            children[0] = stringSerializer;
            children[1] = stringSerializer;
            children[2] = stringSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            children[3] = BuiltinSerializersKt.getNullable(intSerializer);
            children[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[6] = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
            children[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            children[8] = (KSerializer) childSerializers[8].getValue();
            children[9] = (KSerializer) childSerializers[9].getValue();
            children[10] = intSerializer;
            children[11] = BooleanSerializer.INSTANCE;
            children[12] = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
            children[13] = intSerializer;
            children[14] = intSerializer;
            return children;
        }

        /**
         * Reads either all elements in order or keyed elements in any order, recording each index
         * met as bit 1 << index in seen. The required-field check and the defaults are left to the
         * bit-set constructor.
         */
        @Override
        public final WireItem deserialize(Decoder decoder) {
            SerialDescriptor sd = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(sd);
            Lazy[] childSerializers = WireItem.serializers;
            String id;
            String kind;
            String name;
            Integer year;
            String poster;
            String backdrop;
            Float rating;
            String plot;
            List genres;
            List cast;
            int duration;
            boolean fav;
            Float progress;
            int seasons;
            int episodes;
            int seen;
            // A format that reports sequential decoding promises every element in index order, so
            // all fifteen are read directly and seen becomes 32767, the value with all fifteen low
            // bits set.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(sd, 0);
                kind = compositeDecoder.decodeStringElement(sd, 1);
                name = compositeDecoder.decodeStringElement(sd, 2);
                year = (Integer) compositeDecoder.decodeNullableSerializableElement(sd, 3, IntSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                poster = (String) compositeDecoder.decodeNullableSerializableElement(sd, 4, stringSerializer, null);
                backdrop = (String) compositeDecoder.decodeNullableSerializableElement(sd, 5, stringSerializer, null);
                rating = (Float) compositeDecoder.decodeNullableSerializableElement(sd, 6, FloatSerializer.INSTANCE, null);
                plot = (String) compositeDecoder.decodeNullableSerializableElement(sd, 7, stringSerializer, null);
                genres = (List) compositeDecoder.decodeSerializableElement(sd, 8, (DeserializationStrategy) childSerializers[8].getValue(), null);
                cast = (List) compositeDecoder.decodeSerializableElement(sd, 9, (DeserializationStrategy) childSerializers[9].getValue(), null);
                duration = compositeDecoder.decodeIntElement(sd, 10);
                fav = compositeDecoder.decodeBooleanElement(sd, 11);
                progress = (Float) compositeDecoder.decodeNullableSerializableElement(sd, 12, FloatSerializer.INSTANCE, null);
                seasons = compositeDecoder.decodeIntElement(sd, 13);
                episodes = compositeDecoder.decodeIntElement(sd, 14);
                seen = 32767;
            } else {
                // Placeholders until an element is read. Any element never read keeps its bit
                // clear, so the constructor replaces its placeholder with the real default.
                id = null;
                kind = null;
                name = null;
                year = null;
                poster = null;
                backdrop = null;
                rating = null;
                plot = null;
                genres = null;
                cast = null;
                duration = 0;
                fav = false;
                progress = null;
                seasons = 0;
                episodes = 0;
                seen = 0;
                boolean more = true;
                while (more) {
                    // The library's end marker, DECODE_DONE, is -1 and stops the loop. Any other
                    // index outside 0 to 14, including the unknown-name code, falls to the default
                    // branch and throwUnknownField.
                    int index = compositeDecoder.decodeElementIndex(sd);
                    switch (index) {
                        case -1:
                            more = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeStringElement(sd, 0);
                            // For input holding only id, kind, name and fav, seen ends at 1 | 2 |
                            // 4 | 2048 = 2055. Then 2055 & 7 = 7 passes the required check, and
                            // genres, cast and the rest take their defaults.
                            seen |= 1;
                            break;
                        case 1:
                            kind = compositeDecoder.decodeStringElement(sd, 1);
                            seen |= 2;
                            break;
                        case 2:
                            name = compositeDecoder.decodeStringElement(sd, 2);
                            seen |= 4;
                            break;
                        case 3:
                            // The current value is passed as the previous one, so a repeated key
                            // is simply read again. The later read replaces the earlier one, and
                            // setting the same bit twice changes nothing.
                            year = (Integer) compositeDecoder.decodeNullableSerializableElement(sd, 3, IntSerializer.INSTANCE, year);
                            seen |= 8;
                            break;
                        case 4:
                            poster = (String) compositeDecoder.decodeNullableSerializableElement(sd, 4, StringSerializer.INSTANCE, poster);
                            seen |= 16;
                            break;
                        case 5:
                            backdrop = (String) compositeDecoder.decodeNullableSerializableElement(sd, 5, StringSerializer.INSTANCE, backdrop);
                            seen |= 32;
                            break;
                        case 6:
                            rating = (Float) compositeDecoder.decodeNullableSerializableElement(sd, 6, FloatSerializer.INSTANCE, rating);
                            seen |= 64;
                            break;
                        case 7:
                            plot = (String) compositeDecoder.decodeNullableSerializableElement(sd, 7, StringSerializer.INSTANCE, plot);
                            seen |= 128;
                            break;
                        case 8:
                            genres = (List) compositeDecoder.decodeSerializableElement(sd, 8, (DeserializationStrategy) childSerializers[8].getValue(), genres);
                            seen |= 256;
                            break;
                        case 9:
                            cast = (List) compositeDecoder.decodeSerializableElement(sd, 9, (DeserializationStrategy) childSerializers[9].getValue(), cast);
                            seen |= 512;
                            break;
                        case 10:
                            duration = compositeDecoder.decodeIntElement(sd, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            fav = compositeDecoder.decodeBooleanElement(sd, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            progress = (Float) compositeDecoder.decodeNullableSerializableElement(sd, 12, FloatSerializer.INSTANCE, progress);
                            seen |= 4096;
                            break;
                        case 13:
                            seasons = compositeDecoder.decodeIntElement(sd, 13);
                            seen |= 8192;
                            break;
                        case 14:
                            episodes = compositeDecoder.decodeIntElement(sd, 14);
                            seen |= 16384;
                            break;
                        default:
                            SerializationErrors.throwUnknownField(index);
                    }
                }
            }
            // endStructure runs before construction, so a missing-field exception from the
            // constructor is raised only after the decoder has consumed the whole structure.
            compositeDecoder.endStructure(sd);
            return new WireItem(seen, id, kind, name, year, poster, backdrop, rating, plot, genres, cast, duration, fav, progress, seasons, episodes);
        }

        /**
         * Writes id, kind and name unconditionally. Every other element is written only when the
         * format asks for defaults or the value differs from its default, so compact output omits
         * nulls, empty lists, zeros and a false fav.
         */
        public final void serialize(Encoder encoder, WireItem value) {
            SerialDescriptor sd = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(sd);
            Lazy[] childSerializers = WireItem.serializers;
            CompositeEncoder appUi = output;
            appUi.encodeStringElement(sd, 0, value.id);
            appUi.encodeStringElement(sd, 1, value.kind);
            appUi.encodeStringElement(sd, 2, value.name);
            // An item whose year is null, with shouldEncodeElementDefault false, gets no year
            // element at all; that decodes back to null through the clear bit 8.
            if (appUi.shouldEncodeElementDefault(sd, 3) || value.year != null) {
                appUi.encodeNullableSerializableElement(sd, 3, IntSerializer.INSTANCE, value.year);
            }
            if (appUi.shouldEncodeElementDefault(sd, 4) || value.poster != null) {
                appUi.encodeNullableSerializableElement(sd, 4, StringSerializer.INSTANCE, value.poster);
            }
            if (appUi.shouldEncodeElementDefault(sd, 5) || value.backdrop != null) {
                appUi.encodeNullableSerializableElement(sd, 5, StringSerializer.INSTANCE, value.backdrop);
            }
            if (appUi.shouldEncodeElementDefault(sd, 6) || value.rating != null) {
                appUi.encodeNullableSerializableElement(sd, 6, FloatSerializer.INSTANCE, value.rating);
            }
            if (appUi.shouldEncodeElementDefault(sd, 7) || value.plot != null) {
                appUi.encodeNullableSerializableElement(sd, 7, StringSerializer.INSTANCE, value.plot);
            }
            // Intrinsics.areEqual calls equals on the item's list, and under the List contract any
            // empty list equals EmptyList, so an empty ArrayList is skipped just like the default
            // instance.
            if (appUi.shouldEncodeElementDefault(sd, 8) || !Intrinsics.areEqual(value.genres, EmptyList.INSTANCE)) {
                appUi.encodeSerializableElement(sd, 8, (SerializationStrategy) childSerializers[8].getValue(), value.genres);
            }
            if (appUi.shouldEncodeElementDefault(sd, 9) || !Intrinsics.areEqual(value.cast, EmptyList.INSTANCE)) {
                appUi.encodeSerializableElement(sd, 9, (SerializationStrategy) childSerializers[9].getValue(), value.cast);
            }
            if (appUi.shouldEncodeElementDefault(sd, 10) || value.duration != 0) {
                appUi.encodeIntElement(sd, 10, value.duration);
            }
            if (appUi.shouldEncodeElementDefault(sd, 11) || value.fav) {
                appUi.encodeBooleanElement(sd, 11, value.fav);
            }
            if (appUi.shouldEncodeElementDefault(sd, 12) || value.progress != null) {
                appUi.encodeNullableSerializableElement(sd, 12, FloatSerializer.INSTANCE, value.progress);
            }
            if (appUi.shouldEncodeElementDefault(sd, 13) || value.seasons != 0) {
                appUi.encodeIntElement(sd, 13, value.seasons);
            }
            if (appUi.shouldEncodeElementDefault(sd, 14) || value.episodes != 0) {
                appUi.encodeIntElement(sd, 14, value.episodes);
            }
            // output and appUi are the same encoder, so the structure opened by beginStructure is
            // the one closed here.
            output.endStructure(sd);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WireItem) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Appends each property after its label in declaration order, partly through helper calls that
     * take the builder with the next labels and values, and closes with ")".
     */
    @Override
    public final String toString() {
        StringBuilder builder = LayoutUtils.builderOf("WireItem(id=", this.id, ", kind=", this.kind, ", name=");
        builder.append(this.name);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", poster=");
        DatabaseOpsKt.appendFour(builder, this.poster, ", backdrop=", this.backdrop, ", rating=");
        builder.append(this.rating);
        builder.append(", plot=");
        builder.append(this.plot);
        builder.append(", genres=");
        builder.append(this.genres);
        builder.append(", cast=");
        builder.append(this.cast);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", fav=");
        builder.append(this.fav);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", seasons=");
        builder.append(this.seasons);
        builder.append(", episodes=");
        return LayoutUtils.appendIntString(builder, this.episodes, ")");
    }

    /**
     * Folds the properties in declaration order into a running int, multiplying by 31 before each
     * next term. Null properties add 0, and fav adds 1231 or 1237, the values Boolean.hashCode
     * uses. Overflow wraps as usual for int arithmetic, so the result stays deterministic.
     */
    @Override
    public final int hashCode() {
        int hash1 = DatabaseOpsKt.hashWithString(DatabaseOpsKt.hashWithString(this.id.hashCode() * 31, 31, this.kind), 31, this.name);
        Integer num = this.year;
        int hash2 = (hash1 + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.poster;
        int hash3 = (hash2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.backdrop;
        int hash4 = (hash3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Float f = this.rating;
        int hash5 = (hash4 + (f == null ? 0 : f.hashCode())) * 31;
        String str3 = this.plot;
        int hash6 = (hash5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int hashGenres = DatabaseOpsKt.hashList(this.genres, hash6, 31);
        // Int properties add their own value. With the hash so far at h, a duration of 90 makes
        // the next running hash (h + 90) * 31.
        int hashCast = (DatabaseOpsKt.hashList(this.cast, hashGenres, 31) + this.duration) * 31;
        int hash7 = (hashCast + (this.fav ? 1231 : 1237)) * 31;
        Float f2 = this.progress;
        return ((((hash7 + (f2 != null ? f2.hashCode() : 0)) * 31) + this.seasons) * 31) + this.episodes;
    }

    /**
     * Compares properties in declaration order and returns false at the first difference. Ints and
     * fav use !=, and the rest go through equalsNullable, so two items with equal fields are equal
     * whichever constructor built them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireItem)) {
            return false;
        }
        WireItem wireItem = (WireItem) other;
        if (!UiHelpers.equalsNullable(this.id, wireItem.id)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.kind, wireItem.kind)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.name, wireItem.name)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.year, wireItem.year)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.poster, wireItem.poster)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.backdrop, wireItem.backdrop)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.rating, wireItem.rating)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.plot, wireItem.plot)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.genres, wireItem.genres)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.cast, wireItem.cast)) {
            return false;
        }
        if (this.duration != wireItem.duration) {
            return false;
        }
        if (this.fav != wireItem.fav) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.progress, wireItem.progress)) {
            return false;
        }
        if (this.seasons != wireItem.seasons) {
            return false;
        }
        return this.episodes == wireItem.episodes;
    }
}
