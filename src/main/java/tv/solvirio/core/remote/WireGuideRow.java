/*
 * Pairs one WireChannel with its list of WireProgramme entries, as the row element of a guide, and
 * serializes it through kotlinx.serialization. The channel is encoded with WireChannel's own
 * serializer, while the programme list uses a list serializer created lazily in slot 1 of the
 * static serializers array. Deserialization records presence bits for channel and programmes. The
 * flags constructor then requires channel and falls back to an empty list when programmes is
 * missing. Serialization always writes the channel and leaves out an empty programme list unless
 * defaults are requested.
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
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
@Serializable
public final class WireGuideRow {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 is null because channel is handled directly by WireChannel's serializer; only slot 1,
     * for programmes, is read.
     */
    public static final Lazy[] serializers;
    public final WireChannel channel;
    public final List programmes;

    static {
        // Lazily created serializer for the programmes list.
        Function0 config = () -> BuiltinSerializersKt.ListSerializer(WireProgramme.$serializer.INSTANCE);
        // PUBLICATION mode lets threads race to build the list serializer, but only one built
        // instance is published and then reused by every reader.
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, config)};
    }

    // Used by the serializer; each bit of flags marks a field that was present in the input.
    public WireGuideRow(int flags, WireChannel channel, List programmes) {
        // Only channel is required. For example, input carrying programmes alone gives flags 2,
        // and 2 & 1 = 0, so the exception is raised.
        if (1 != (flags & 1)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channel = channel;
        if ((flags & 2) == 0) {
            // A missing programmes element yields the shared EmptyList, never null.
            this.programmes = EmptyList.INSTANCE;
        } else {
            this.programmes = programmes;
        }
    }

    /**
     * Direct constructor that stores channel and the given list as they are, without a presence
     * check.
     */
    public WireGuideRow(WireChannel channel, ArrayList programmes) {
        this.channel = channel;
        this.programmes = programmes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireGuideRow)) {
            return false;
        }
        WireGuideRow row = (WireGuideRow) other;
        if (!UiHelpers.equalsNullable(this.channel, row.channel)) {
            return false;
        }
        if (!UiHelpers.equalsNullable(this.programmes, row.programmes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The channel hash is multiplied by 31 before the programmes hash is added, so swapping
        // the values between the two fields gives a different hash.
        int hash = this.channel.hashCode() * 31;
        return this.programmes.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Relies on WireChannel's toString and the list's own toString for the nested text.
        return "WireGuideRow(channel=" + this.channel + ", programmes=" + this.programmes + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireGuideRow", INSTANCE, 2);
            desc.addElement("channel", false);
            desc.addElement("programmes", true);
            descriptor = desc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WireGuideRow.serializers;
            // The serializers follow index order: WireChannel's at 0, then the lazily created
            // programme list serializer at 1.
            return new KSerializer[]{WireChannel.$serializer.INSTANCE, (KSerializer) serializers[1].getValue()};
        }

        @Override
        public final WireGuideRow deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = WireGuideRow.serializers;
            WireChannel channel;
            List programmes;
            int flags;
            if (input.decodeSequentially()) {
                // Sequential mode reads channel and then programmes, and flags 3 marks both as
                // present.
                channel = (WireChannel) input.decodeSerializableElement(descriptor, 0, WireChannel.$serializer.INSTANCE, null);
                programmes = (List) input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) serializers[1].getValue(), null);
                flags = 3;
            } else {
                int more = 1;
                flags = 0;
                programmes = null;
                channel = null;
                while (more != 0) {
                    // The nested checks route -1 to the end of the loop, 0 to channel (bit 1) and
                    // 1 to programmes (bit 2); any other index throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index == 1) {
                                programmes = (List) input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) serializers[1].getValue(), programmes);
                                flags |= 2;
                            } else {
                                throw new UnknownFieldException(index);
                            }
                        } else {
                            // The channel decoded earlier is passed as the old value, so a
                            // repeated channel key is decoded again.
                            channel = (WireChannel) input.decodeSerializableElement(descriptor, 0, WireChannel.$serializer.INSTANCE, channel);
                            flags |= 1;
                        }
                    } else {
                        more = 0;
                    }
                }
            }
            // Ending the structure comes before construction, so only a complete mask reaches the
            // flags constructor.
            input.endStructure(descriptor);
            return new WireGuideRow(flags, channel, programmes);
        }

        public final void serialize(Encoder encoder, WireGuideRow row) {
            encoder.getClass();
            row.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] serializers = WireGuideRow.serializers;
            WireChannel.$serializer channelSerializer = WireChannel.$serializer.INSTANCE;
            WireChannel channel = row.channel;
            List programmes = row.programmes;
            CompositeEncoder out = output;
            // Channel is required, so it is written every time, ahead of the optional list.
            out.encodeSerializableElement(descriptor, 0, channelSerializer, channel);
            // Programmes are written only when they differ from the empty default.
            if (out.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(programmes, EmptyList.INSTANCE)) {
                // An empty list of any kind compares equal to EmptyList through List.equals and is
                // therefore left out; decoding turns the missing element back into EmptyList.
                out.encodeSerializableElement(descriptor, 1, (SerializationStrategy) serializers[1].getValue(), programmes);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WireGuideRow) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the singleton, which is also the serializer that WireGuide's row-list
            // serializer wraps.
            return $serializer.INSTANCE;
        }
    }
}
