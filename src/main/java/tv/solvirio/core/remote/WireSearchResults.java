/*
 * Groups search hits into channels, movies and series lists, and serializes them with
 * kotlinx.serialization as three optional list elements. The list serializers are built lazily and
 * shared through the static serializers array: index 0 over WireChannel, indexes 1 and 2 over
 * WireItem. childSerializers, deserialize and serialize all read from that array by element index.
 * Decoding tracks which elements arrived in a three-bit mask, and the mask-taking constructor
 * substitutes Kotlin's EmptyList for any missing list. Encoding leaves out any list equal to an
 * empty list unless defaults are requested.
 */
package tv.solvirio.core.remote;

import unnamed.DataClassSupport;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlinx.serialization.UnknownFieldException;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class WireSearchResults {
    public static final WireSearchResults.Companion Companion = new WireSearchResults.Companion();
    /**
     * The array index equals the element index. Each entry uses PUBLICATION mode, so threads
     * racing on first access may each run the initializer, but all of them then see a single
     * published value.
     */
    public static final Lazy[] serializers;
    public final List channels;
    public final List movies;
    public final List series;

    static {
        // A list serializer over WireChannel for element 0; the next two entries wrap WireItem for
        // movies and series.
        Function0 initializer = () -> BuiltinSerializersKt.ListSerializer(WireChannel.$serializer.INSTANCE);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, initializer), LazyKt.lazy(mode, (Function0) () -> BuiltinSerializersKt.ListSerializer(WireItem.$serializer.INSTANCE)), LazyKt.lazy(mode, (Function0) () -> BuiltinSerializersKt.ListSerializer(WireItem.$serializer.INSTANCE))};
    }

    /**
     * Keeps the given lists themselves without copying, so later changes to them show through this
     * object.
     */
    public WireSearchResults(ArrayList channels, ArrayList movies, ArrayList series) {
        this.channels = channels;
        this.movies = movies;
        this.series = series;
    }

    /**
     * Used by deserialize. Bits 0, 1 and 2 stand for channels, movies and series; for example,
     * mask 5 keeps channels and series and gives movies EmptyList.
     */
    public WireSearchResults(int seen, List channels, List movies, List series) {
        // One shared EmptyList instance serves as the default for all three lists.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seen & 1) == 0) {
            this.channels = emptyList;
        } else {
            this.channels = channels;
        }
        if ((seen & 2) == 0) {
            this.movies = emptyList;
        } else {
            this.movies = movies;
        }
        if ((seen & 4) == 0) {
            this.series = emptyList;
        } else {
            this.series = series;
        }
    }

    @Override
    public final int hashCode() {
        // Combines channels, then movies through the helper, then adds series, each using list
        // content hashing.
        int result = this.channels.hashCode() * 31;
        result = DataClassSupport.hashWithObject(this.movies, result, 31);
        return this.series.hashCode() + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireSearchResults)) {
            return false;
        }
        WireSearchResults other = (WireSearchResults) obj;
        // The comparisons use List.equals, so an empty ArrayList and EmptyList count as equal.
        if (!Intrinsics.areEqual(this.channels, other.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, other.movies)) {
            return false;
        }
        return Intrinsics.areEqual(this.series, other.series);
    }

    @Override
    public final String toString() {
        // Each list prints through its own toString.
        return "WireSearchResults(channels=" + this.channels + ", movies=" + this.movies + ", series=" + this.series + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WireSearchResults.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final WireSearchResults.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            WireSearchResults.$serializer instance = new WireSearchResults.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginSerialDesc = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSearchResults", instance, 3);
            // All three elements are optional, so no missing-field check is needed and an empty
            // object decodes to three empty lists.
            pluginSerialDesc.addElement("channels", true);
            pluginSerialDesc.addElement("movies", true);
            pluginSerialDesc.addElement("series", true);
            descriptor = pluginSerialDesc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] internalSerializers = WireSearchResults.serializers;
            // Reading each Lazy here forces its serializer to be built if it has not been built
            // yet.
            return new KSerializer[]{(KSerializer) internalSerializers[0].getValue(), (KSerializer) internalSerializers[1].getValue(), (KSerializer) internalSerializers[2].getValue()};
        }

        @Override
        public final WireSearchResults deserialize(Decoder decoder) {
            List movies = null;
            List series = null;
            List channels = null;
            int bitFlags = 0;

            SerialDescriptor coderDesc = WireSearchResults.$serializer.descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(coderDesc);
            Lazy[] internalSerializers = WireSearchResults.serializers;
            // Sequential mode reads the three lists in order and sets mask 7, so no default is
            // applied.
            if (decoder2.decodeSequentially()) {
                channels = (List) decoder2.decodeSerializableElement(coderDesc, 0, (DeserializationStrategy) internalSerializers[0].getValue(), null);
                movies = (List) decoder2.decodeSerializableElement(coderDesc, 1, (DeserializationStrategy) internalSerializers[1].getValue(), null);
                series = (List) decoder2.decodeSerializableElement(coderDesc, 2, (DeserializationStrategy) internalSerializers[2].getValue(), null);
                bitFlags = 7;
            } else {
                boolean continueLoop = true;
                while (continueLoop) {
                    // -1 ends the loop. Each known index decodes its list and sets its bit,
                    // handing the decoder the list decoded so far for that index in case the key
                    // repeats.
                    int index = decoder2.decodeElementIndex(coderDesc);
                    switch (index) {
                        case -1:
                            continueLoop = false;
                            break;
                        default:
                            if (index == 0) {
                                channels = (List) decoder2.decodeSerializableElement(coderDesc, 0, (DeserializationStrategy) internalSerializers[0].getValue(), channels);
                                bitFlags = bitFlags | 1;
                            } else if (index == 1) {
                                movies = (List) decoder2.decodeSerializableElement(coderDesc, 1, (DeserializationStrategy) internalSerializers[1].getValue(), movies);
                                bitFlags = bitFlags | 2;
                            } else if (index == 2) {
                                series = (List) decoder2.decodeSerializableElement(coderDesc, 2, (DeserializationStrategy) internalSerializers[2].getValue(), series);
                                bitFlags = bitFlags | 4;
                            } else {
                                // Any index beyond 2 aborts decoding.
                                throw new UnknownFieldException(index);
                            }
                    }
                }
            }
            decoder2.endStructure(coderDesc);
            // The list locals may still be null here; the mask makes the constructor replace them
            // with EmptyList.
            return new WireSearchResults(bitFlags, channels, movies, series);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return WireSearchResults.$serializer.descriptor;
        }

        public final void serialize(Encoder encoder, WireSearchResults result) {
            List series = result.series;
            List movies = result.movies;
            List channels = result.channels;
            SerialDescriptor coderDesc = WireSearchResults.$serializer.descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(coderDesc);
            Lazy[] internalSerializers = WireSearchResults.serializers;
            // Only element 0's default check is computed ahead of time; the other two are checked
            // inline below.
            boolean encodeDefaults = encoder2.shouldEncodeElementDefault(coderDesc, 0);
            EmptyList emptyList = EmptyList.INSTANCE;
            // Because areEqual uses List.equals, any empty list is skipped, not only EmptyList
            // itself, and it decodes back as EmptyList.
            if (encodeDefaults || (!Intrinsics.areEqual(channels, emptyList))) {
                SerializationStrategy channelsStrategy = (SerializationStrategy) internalSerializers[0].getValue();
                encoder2.encodeSerializableElement(coderDesc, 0, channelsStrategy, channels);
            }
            if (encoder2.shouldEncodeElementDefault(coderDesc, 1) || (!Intrinsics.areEqual(movies, emptyList))) {
                SerializationStrategy moviesStrategy = (SerializationStrategy) internalSerializers[1].getValue();
                encoder2.encodeSerializableElement(coderDesc, 1, moviesStrategy, movies);
            }
            if (encoder2.shouldEncodeElementDefault(coderDesc, 2) || (!Intrinsics.areEqual(series, emptyList))) {
                SerializationStrategy seriesStrategy = (SerializationStrategy) internalSerializers[2].getValue();
                encoder2.encodeSerializableElement(coderDesc, 2, seriesStrategy, series);
            }
            encoder2.endStructure(coderDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the KSerializer interface; an argument of another type fails the
            // cast.
            serialize(encoder, (WireSearchResults) value);
        }
    }
}
