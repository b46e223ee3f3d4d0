/*
 * Holds one snapshot of remote-facing state (a frame counter, nested now-playing, screen, form,
 * sync and update objects, a device name, a version and a server time) and converts it to and from
 * kotlinx.serialization formats. The nested $serializer describes nine optional elements. When
 * writing, it leaves out any value equal to its default unless the encoder asks for defaults. When
 * reading, it records in a bit mask which elements arrived and passes that mask to the
 * ten-argument constructor. That constructor fills each missing element with the same default the
 * writer compares against, so an omitted element reads back equal to what was written.
 */
package tv.solvirio.core.remote;

import unnamed.DataClassSupport;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
@Serializable
public final class WireState {
    /**
     * Sequence number of the snapshot, serialized as "frame"; its default is 0, and it is left out
     * on write when it is 0.
     */
    public final long frame;

    /**
     * Serialized under the key "now", not "nowPlaying", and toString uses the same name.
     */
    public final WireNowPlaying nowPlaying;

    public final WireScreen screen;

    public final RemoteForm form;

    public final WireSync sync;

    public final WireUpdate update;

    /**
     * Defaults to "" when absent from input; an empty name is not written unless defaults are
     * forced.
     */
    public final String deviceName;

    /**
     * The eight-argument constructor always sets this to a fixed string, so only the decoding
     * constructor can carry a different value; absent input gives "".
     */
    public final String version;

    /**
     * Defaults to 0 when absent and is omitted on write when 0.
     */
    public final long serverTime;

    /**
     * Gives callers the single shared $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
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
            // Each of the nine elements is registered as optional (true). That is why a missing
            // key is defaulted rather than rejected.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireState", serializer, 9);
            generatedSerialDescriptor.addElement("frame", true);
            generatedSerialDescriptor.addElement("now", true);
            generatedSerialDescriptor.addElement("screen", true);
            generatedSerialDescriptor.addElement("form", true);
            generatedSerialDescriptor.addElement("sync", true);
            generatedSerialDescriptor.addElement("update", true);
            generatedSerialDescriptor.addElement("deviceName", true);
            generatedSerialDescriptor.addElement("version", true);
            generatedSerialDescriptor.addElement("serverTime", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WireState) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slots must line up with the descriptor indices. For example, slot 3 takes
            // RemoteForm's serializer from its companion, and slots 6 and 7 are the two strings.
            KSerializer[] serializers = new KSerializer[9];
            serializers[0] = LongSerializer.INSTANCE;
            serializers[1] = WireNowPlaying.$serializer.INSTANCE;
            serializers[2] = WireScreen.$serializer.INSTANCE;
            serializers[3] = RemoteForm.Companion.serializer();
            serializers[4] = WireSync.$serializer.INSTANCE;
            serializers[5] = WireUpdate.$serializer.INSTANCE;
            serializers[6] = StringSerializer.INSTANCE;
            serializers[7] = StringSerializer.INSTANCE;
            serializers[8] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final WireState deserialize(Decoder decoder) {
            String version;
            long frame;
            WireNowPlaying nowPlaying;
            WireScreen screen;
            RemoteForm form;
            WireSync sync;
            WireUpdate update;
            long serverTime;
            int seen;
            String deviceName;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // In sequential mode the format supplies every element in index order, so each is read
            // once. The mask is then 511 (nine low bits set), meaning no field is defaulted.
            if (composite.decodeSequentially()) {
                long decodedFrame = composite.decodeLongElement(descriptor2, 0);
                WireNowPlaying decodedNowPlaying = (WireNowPlaying) composite.decodeSerializableElement(descriptor2, 1, WireNowPlaying.$serializer.INSTANCE, null);
                WireScreen decodedScreen = (WireScreen) composite.decodeSerializableElement(descriptor2, 2, WireScreen.$serializer.INSTANCE, null);
                RemoteForm decodedForm = (RemoteForm) composite.decodeSerializableElement(descriptor2, 3, RemoteForm.Companion.serializer(), null);
                WireSync decodedSync = (WireSync) composite.decodeSerializableElement(descriptor2, 4, WireSync.$serializer.INSTANCE, null);
                WireUpdate decodedUpdate = (WireUpdate) composite.decodeSerializableElement(descriptor2, 5, WireUpdate.$serializer.INSTANCE, null);
                String decodedDeviceName = composite.decodeStringElement(descriptor2, 6);
                String decodedVersion = composite.decodeStringElement(descriptor2, 7);
                version = decodedVersion;
                deviceName = decodedDeviceName;
                update = decodedUpdate;
                sync = decodedSync;
                form = decodedForm;
                screen = decodedScreen;
                nowPlaying = decodedNowPlaying;
                frame = decodedFrame;
                // serverTime is read last because index 8 follows index 7 in stream order.
                serverTime = composite.decodeLongElement(descriptor2, 8);
                seen = 511;
            } else {
                // In keyed mode, elements may arrive in any order or not at all. Each nested read
                // passes the previously decoded value as the old-value argument, and each read
                // sets its own bit so the constructor knows what to default.
                WireScreen decodedScreen = null;
                WireUpdate decodedUpdate = null;
                WireSync decodedSync = null;
                RemoteForm decodedForm = null;
                WireNowPlaying decodedNowPlaying = null;
                String decodedDeviceName = null;
                String decodedVersion = null;
                frame = 0;
                serverTime = 0;
                int seenFields = 0;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor2);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            frame = composite.decodeLongElement(descriptor2, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            decodedNowPlaying = (WireNowPlaying) composite.decodeSerializableElement(descriptor2, 1, WireNowPlaying.$serializer.INSTANCE, decodedNowPlaying);
                            seenFields |= 2;
                            break;
                        case 2:
                            decodedScreen = (WireScreen) composite.decodeSerializableElement(descriptor2, 2, WireScreen.$serializer.INSTANCE, decodedScreen);
                            seenFields |= 4;
                            break;
                        case 3:
                            decodedForm = (RemoteForm) composite.decodeSerializableElement(descriptor2, 3, RemoteForm.Companion.serializer(), decodedForm);
                            seenFields |= 8;
                            break;
                        case 4:
                            decodedSync = (WireSync) composite.decodeSerializableElement(descriptor2, 4, WireSync.$serializer.INSTANCE, decodedSync);
                            seenFields |= 16;
                            break;
                        case 5:
                            decodedUpdate = (WireUpdate) composite.decodeSerializableElement(descriptor2, 5, WireUpdate.$serializer.INSTANCE, decodedUpdate);
                            seenFields |= 32;
                            break;
                        case 6:
                            decodedDeviceName = composite.decodeStringElement(descriptor2, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            decodedVersion = composite.decodeStringElement(descriptor2, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            serverTime = composite.decodeLongElement(descriptor2, 8);
                            seenFields |= 256;
                            break;
                        // Any index outside 0 to 8 fails with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                version = decodedVersion;
                nowPlaying = decodedNowPlaying;
                screen = decodedScreen;
                form = decodedForm;
                sync = decodedSync;
                update = decodedUpdate;
                seen = seenFields;
                deviceName = decodedDeviceName;
            }
            // endStructure is called only after every element has been consumed, and before the
            // object is built.
            composite.endStructure(descriptor2);
            // Example: input containing only frame and deviceName gives mask 1 | 64 = 65, so the
            // constructor defaults the other seven fields.
            return new WireState(seen, frame, nowPlaying, screen, form, sync, update, deviceName, version, serverTime);
        }

        public final void serialize(Encoder encoder, WireState state) {
            long frame = state.frame;
            String version = state.version;
            long serverTime = state.serverTime;
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            // Each element is written if the encoder forces defaults or the value differs from the
            // default the decoding constructor would supply. Otherwise it is left out, and that
            // constructor rebuilds it on read.
            if (composite.shouldEncodeElementDefault(descriptor2, 0) || frame != 0) {
                composite.encodeLongElement(descriptor2, 0, frame);
            }
            // The comparison object is built with exactly the arguments the decoding constructor
            // uses for its default, so an omitted now-playing value reads back equal.
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(state.nowPlaying, new WireNowPlaying(false, null, null, null, null, null, null, null, 0L, 0L, false, false, false, null, 0, 0, null, 262143))) {
                composite.encodeSerializableElement(descriptor2, 1, WireNowPlaying.$serializer.INSTANCE, state.nowPlaying);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(state.screen, new WireScreen())) {
                composite.encodeSerializableElement(descriptor2, 2, WireScreen.$serializer.INSTANCE, state.screen);
            }
            // An empty form means four empty strings, an empty list and 0, matching the decoding
            // default.
            if (composite.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(state.form, new RemoteForm("", "", CollectionsKt.emptyList(), "", "", 0L))) {
                composite.encodeSerializableElement(descriptor2, 3, RemoteForm.Companion.serializer(), state.form);
            }
            // new WireSync(7, null, false) gives running false, label "" and progress 0, the same
            // values WireSync's decoding constructor fills in.
            if (composite.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(state.sync, new WireSync(7, null, false))) {
                composite.encodeSerializableElement(descriptor2, 4, WireSync.$serializer.INSTANCE, state.sync);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(state.update, new WireUpdate(4095, false, false, false))) {
                composite.encodeSerializableElement(descriptor2, 5, WireUpdate.$serializer.INSTANCE, state.update);
            }
            // Strings are compared with Intrinsics.areEqual against "", so a null name would
            // differ from the default and be handed to encodeStringElement.
            if (composite.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(state.deviceName, "")) {
                composite.encodeStringElement(descriptor2, 6, state.deviceName);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(state.version, "")) {
                composite.encodeStringElement(descriptor2, 7, version);
            }
            if (composite.shouldEncodeElementDefault(descriptor2, 8) || serverTime != 0) {
                composite.encodeLongElement(descriptor2, 8, serverTime);
            }
            composite.endStructure(descriptor2);
        }
    }

    @Override
    public final int hashCode() {
        long frame = this.frame;
        // Folds the fields in declaration order with a multiply by 31 between steps. Each long is
        // reduced to an int by XOR-ing its upper and lower 32 bits. The nested objects have
        // hashCode called on them directly, so they must be non-null here.
        int result = (this.nowPlaying.hashCode() + (int) (frame ^ frame >>> 32) * 31) * 31;
        result = (this.screen.hashCode() + result) * 31;
        result = (this.form.hashCode() + result) * 31;
        result = (this.sync.hashCode() + result) * 31;
        result = DataClassSupport.hashWith(DataClassSupport.hashWith((this.update.hashCode() + result) * 31, 31, this.deviceName), 31, this.version);
        long serverTime = this.serverTime;
        return result + (int) (serverTime >>> 32 ^ serverTime);
    }

    @Override
    public String toString() {
        long j = this.frame;
        WireNowPlaying wireNowPlaying = this.nowPlaying;
        WireScreen wireScreen = this.screen;
        RemoteForm remoteForm = this.form;
        WireSync wireSync = this.sync;
        WireUpdate wireUpdate = this.update;
        String str = this.deviceName;
        String str2 = this.version;
        // Prints nowPlaying under "now", matching its serial name.
        return "WireState(frame=" + j + ", now=" + wireNowPlaying + ", screen=" + wireScreen + ", form=" + remoteForm + ", sync=" + wireSync + ", update=" + wireUpdate + ", deviceName=" + str + ", version=" + str2 + ", serverTime=" + this.serverTime + ")";
    }

    /**
     * Builds a snapshot in code from eight values. The version is always stamped with the fixed
     * string below, whatever the caller wants.
     */
    public WireState(long frame, WireNowPlaying wireNowPlaying, WireScreen wireScreen, RemoteForm remoteForm, WireSync wireSync, WireUpdate wireUpdate, String deviceName, long serverTime) {
        this.frame = frame;
        this.nowPlaying = wireNowPlaying;
        this.screen = wireScreen;
        this.form = remoteForm;
        this.sync = wireSync;
        this.update = wireUpdate;
        this.deviceName = deviceName;
        this.version = "1.0.63";
        this.serverTime = serverTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireState)) {
            return false;
        }
        WireState wireState = (WireState) obj;
        // frame is compared as a primitive, the object and string fields through
        // UiHelpers.equalsNullable, and serverTime last; any difference returns false.
        if (this.frame != wireState.frame || !UiHelpers.equalsNullable(this.nowPlaying, wireState.nowPlaying) || !UiHelpers.equalsNullable(this.screen, wireState.screen) || !UiHelpers.equalsNullable(this.form, wireState.form) || !UiHelpers.equalsNullable(this.sync, wireState.sync) || !UiHelpers.equalsNullable(this.update, wireState.update) || !UiHelpers.equalsNullable(this.deviceName, wireState.deviceName) || !UiHelpers.equalsNullable(this.version, wireState.version)) {
            return false;
        }
        long serverTime = this.serverTime;
        return serverTime == wireState.serverTime;
    }

    // Each bit of seen1 marks a field present in the decoded input; absent fields get their defaults.
    public WireState(int seen1, long frame, WireNowPlaying now, WireScreen screen, RemoteForm form, WireSync sync, WireUpdate update, String deviceName, String version, long serverTime) {
        if ((seen1 & 1) == 0) {
            frame = 0;
        }

        if ((seen1 & 2) == 0) {
            // This default must stay identical to the comparison object in serialize. Otherwise an
            // omitted now-playing would not read back equal.
            now = new WireNowPlaying(false, null, null, null, null, null, null, null, 0L, 0L, false, false, false, null, 0, 0, null, 262143);
        }

        if ((seen1 & 4) == 0) {
            screen = new WireScreen();
        }

        if ((seen1 & 8) == 0) {
            form = new RemoteForm("", "", CollectionsKt.emptyList(), "", "", 0L);
        }

        if ((seen1 & 16) == 0) {
            // Mask 7 selects WireSync's defaults for running and label, and that constructor fixes
            // progress at 0.
            sync = new WireSync(7, null, false);
        }

        if ((seen1 & 32) == 0) {
            update = new WireUpdate(4095, false, false, false);
        }

        if ((seen1 & 64) == 0) {
            deviceName = "";
        }

        if ((seen1 & 128) == 0) {
            version = "";
        }

        if ((seen1 & 256) == 0) {
            serverTime = 0;
        }

        // Fields are assigned only after every default has been resolved, so each final field is
        // set exactly once.
        this.frame = frame;
        this.nowPlaying = now;
        this.screen = screen;
        this.form = form;
        this.sync = sync;
        this.update = update;
        this.deviceName = deviceName;
        this.version = version;
        this.serverTime = serverTime;
    }

    public static final Companion Companion = new Companion();
}
