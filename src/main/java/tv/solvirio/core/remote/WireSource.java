/*
 * Carries one content source between memory and a kotlinx.serialization structure of ten elements.
 * id, name, kind, url and enabled are required, while channels, movies, series, lastSync and
 * status are optional. The nested $serializer builds the descriptor once, decodes into locals
 * while setting one bit per element seen, and passes both to the mask constructor. That
 * constructor checks the five required bits and fills zero or null for absent optional ones.
 * serialize writes the required five and omits each optional value equal to its decode default
 * unless the format asks for defaults, so equals still holds after a round trip. All ten elements
 * use built-in serializers, so no lazy child serializers are kept.
 */
package tv.solvirio.core.remote;

import unnamed.ChannelSyncUtil;
import unnamed.DatabaseOpsKt;
import unnamed.SerializationUtil;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
@Serializable
public final class WireSource {
    /**
     * Companion.serializer() returns the single $serializer instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * This field is written as the wire element "id" at index 0. The three counts are written as
     * "channels", "movies" and "series".
     */
    public final long sourceId;

    public final String name;

    public final String kind;

    public final String url;

    public final boolean enabled;

    public final int channelCount;

    public final int movieCount;

    public final int seriesCount;

    public final long lastSync;

    /**
     * This is the only nullable element. A missing key decodes to null, and null is the value
     * serialize leaves out.
     */
    public final String status;

    public static final class Companion {
        public final KSerializer<WireSource> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 10 fixes indices 0 to 9 and bits 1 through 512. The first five elements
            // pass false, which gives the required mask 31 checked in the mask constructor.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSource", serializer, 10);
            d.addElement("id", false);
            d.addElement("name", false);
            d.addElement("kind", false);
            d.addElement("url", false);
            d.addElement("enabled", false);
            d.addElement("channels", true);
            d.addElement("movies", true);
            d.addElement("series", true);
            d.addElement("lastSync", true);
            d.addElement("status", true);
            descriptor = d;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The order matches the descriptor. Only status is wrapped with getNullable, so a null
            // value can be read and written.
            return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, intSerializer, intSerializer, intSerializer, longSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public WireSource deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder d = decoder.beginStructure(desc);
            boolean more = true;
            int seen = 0;
            String name = null;
            String url = null;
            String kind = null;
            // Locals start at 0, false and null. For absent optional elements the mask constructor
            // ignores them and uses the seen bits instead.
            long lastSync = 0;
            long id = 0;
            int channels = 0;
            int movies = 0;
            int series = 0;
            boolean enabled = false;
            String status = null;
            // Sequential formats deliver all ten elements in order, so seen is 1023, which is 2^10
            // - 1 with every bit set.
            if (d.decodeSequentially()) {
                id = d.decodeLongElement(desc, 0);
                name = d.decodeStringElement(desc, 1);
                kind = d.decodeStringElement(desc, 2);
                url = d.decodeStringElement(desc, 3);
                enabled = d.decodeBooleanElement(desc, 4);
                channels = d.decodeIntElement(desc, 5);
                movies = d.decodeIntElement(desc, 6);
                series = d.decodeIntElement(desc, 7);
                lastSync = d.decodeLongElement(desc, 8);
                status = (String) d.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, (Object) null);
                seen = 1023;
            } else {
                while (true) {
                    if (!more) {
                        break;
                    }
                    // Each case sets the bit 1 << index; for example, case 8 sets 256. An input
                    // with the five required keys plus movies gives seen 31 | 64 = 95.
                    int index = d.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            more = false;
                            break;
                        case 0:
                            id = d.decodeLongElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            name = d.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            kind = d.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            url = d.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            enabled = d.decodeBooleanElement(desc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            channels = d.decodeIntElement(desc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            movies = d.decodeIntElement(desc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            series = d.decodeIntElement(desc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            lastSync = d.decodeLongElement(desc, 8);
                            seen |= 256;
                            break;
                        case 9:
                            // status passes its earlier value as the previous value for a repeated
                            // key, while the other cases simply overwrite their local.
                            status = (String) d.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, status);
                            seen |= 512;
                            break;
                        default:
                            // Any index other than -1 to 9 ends decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs once after every element has been consumed, before the object is
            // built.
            d.endStructure(desc);
            return new WireSource(seen, id, name, kind, url, enabled, channels, movies, series, lastSync, status);
        }

        public void serialize(Encoder encoder, WireSource obj) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            CompositeEncoder appUi = output;
            // The five required elements are written unconditionally, in index order.
            appUi.encodeLongElement(desc, 0, obj.sourceId);
            appUi.encodeStringElement(desc, 1, obj.name);
            appUi.encodeStringElement(desc, 2, obj.kind);
            appUi.encodeStringElement(desc, 3, obj.url);
            appUi.encodeBooleanElement(desc, 4, obj.enabled);
            boolean shouldEncodeElementDefault = appUi.shouldEncodeElementDefault(desc, 5);
            // A zero count is left out unless defaults are requested, and decoding puts back 0
            // when the key is missing.
            if (shouldEncodeElementDefault || obj.channelCount != 0) {
                appUi.encodeIntElement(desc, 5, obj.channelCount);
            }
            boolean shouldEncodeElementDefault2 = appUi.shouldEncodeElementDefault(desc, 6);
            if (shouldEncodeElementDefault2 || obj.movieCount != 0) {
                appUi.encodeIntElement(desc, 6, obj.movieCount);
            }
            boolean shouldEncodeElementDefault3 = appUi.shouldEncodeElementDefault(desc, 7);
            if (shouldEncodeElementDefault3 || obj.seriesCount != 0) {
                appUi.encodeIntElement(desc, 7, obj.seriesCount);
            }
            boolean shouldEncodeElementDefault4 = appUi.shouldEncodeElementDefault(desc, 8);
            // lastSync follows the same rule, so a value of 0 is never on the wire unless the
            // format encodes defaults.
            if (shouldEncodeElementDefault4 || obj.lastSync != 0) {
                appUi.encodeLongElement(desc, 8, obj.lastSync);
            }
            boolean shouldEncodeElementDefault5 = appUi.shouldEncodeElementDefault(desc, 9);
            // status is written only when it is non-null or when defaults are requested; in the
            // second case a null goes out through the nullable element call.
            if (shouldEncodeElementDefault5 || obj.status != null) {
                appUi.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, obj.status);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WireSource) obj);
        }
    }

    /**
     * This constructor fixes movieCount and seriesCount at 0, so a source built here carries only
     * a channel count. It makes no checks on its arguments.
     */
    public WireSource(long sourceId, String name, String kind, String url, boolean enabled, int channels, long lastSync, String status) {
        this.sourceId = sourceId;
        this.name = name;
        this.kind = kind;
        this.url = url;
        this.enabled = enabled;
        this.channelCount = channels;
        this.movieCount = 0;
        this.seriesCount = 0;
        this.lastSync = lastSync;
        this.status = status;
    }

    // Bits of seen mark the fields that were present in the decoded input.
    public WireSource(int seen, long sourceId, String name, String kind, String url, boolean enabled, int channels, int movies, int series, long lastSync, String status) {
        // Example: seen 23 lacks bit 8 for url, so 23 & 31 = 23 and
        // SerializationUtil.throwMissingFields is called with mask 31 and the descriptor. throw
        // null stops the constructor if that call returns.
        if (31 != (seen & 31)) {
            SerializationUtil.throwMissingFields(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sourceId = sourceId;
        this.name = name;
        this.kind = kind;
        this.url = url;
        this.enabled = enabled;
        // Each optional field is chosen by its bit, and the decoded local is discarded when the
        // bit is clear.
        if ((seen & 32) == 0) {
            this.channelCount = 0;
        } else {
            this.channelCount = channels;
        }
        if ((seen & 64) == 0) {
            this.movieCount = 0;
        } else {
            this.movieCount = movies;
        }
        if ((seen & 128) == 0) {
            this.seriesCount = 0;
        } else {
            this.seriesCount = series;
        }
        if ((seen & 256) == 0) {
            this.lastSync = 0;
        } else {
            this.lastSync = lastSync;
        }
        if ((seen & 512) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Primitives are compared with != and the strings and status through
        // UiHelpers.equalsNullable, in declaration order, with the first mismatch returning false.
        if (this == other) {
            return true;
        } else if (!(other instanceof WireSource)) {
            return false;
        } else {
            WireSource wireSource = (WireSource) other;
            if (this.sourceId != wireSource.sourceId) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.name, wireSource.name)) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.kind, wireSource.kind)) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.url, wireSource.url)) {
                return false;
            } else if (this.enabled != wireSource.enabled) {
                return false;
            } else if (this.channelCount != wireSource.channelCount) {
                return false;
            } else if (this.movieCount != wireSource.movieCount) {
                return false;
            } else if (this.seriesCount != wireSource.seriesCount) {
                return false;
            } else if (this.lastSync != wireSource.lastSync) {
                return false;
            } else if (UiHelpers.equalsNullable(this.status, wireSource.status)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by XOR of its high and low halves. For example, lastSync
        // 4294967297 folds to 1 ^ 1 = 0.
        long j = this.sourceId;
        int i = (int) (j ^ (j >>> 32));
        int result = i * 31;
        int result2 = DatabaseOpsKt.hashWithString(result, 31, this.name);
        int result3 = DatabaseOpsKt.hashWithString(result2, 31, this.kind);
        int result4 = DatabaseOpsKt.hashWithString(result3, 31, this.url);
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int i2 = this.enabled ? 1231 : 1237;
        // Each int field joins as running * 31 + field. With a running value of 10, channels 2 and
        // movies 3, this gives (10 * 31 + 2) * 31 + 3 = 9675.
        int result5 = ((((result4 + i2) * 31) + this.channelCount) * 31) + this.movieCount;
        int result6 = (result5 * 31) + this.seriesCount;
        long j2 = this.lastSync;
        int result7 = ((result6 * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        String str = this.status;
        int i3;
        // status is the only field null-checked, and it adds 0 when null. name, kind and url go
        // through DatabaseOpsKt.hashWithString.
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        int result8 = result7 + i3;
        return result8;
    }

    @Override
    public final String toString() {
        // The labels use the wire names "id", "channels", "movies" and "series". kind and url are
        // appended through DatabaseOpsKt.appendFour, and ChannelSyncUtil.appendTwoAndGet adds
        // status and the closing parenthesis.
        StringBuilder sb = new StringBuilder("WireSource(id=").append(this.sourceId).append(", name=").append(this.name);
        DatabaseOpsKt.appendFour(sb, ", kind=", this.kind, ", url=", this.url);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", channels=");
        sb.append(this.channelCount);
        sb.append(", movies=");
        sb.append(this.movieCount);
        sb.append(", series=");
        sb.append(this.seriesCount);
        sb.append(", lastSync=").append(this.lastSync).append(", status=");
        String appendTwoAndGet = ChannelSyncUtil.appendTwoAndGet(sb, this.status, ")");
        return appendTwoAndGet;
    }
}
