/*
 * Converts a settings section to and from a kotlinx.serialization structure keyed "id", "title",
 * "summary", "rows" and "opensView". The nested $serializer builds a five-element descriptor once.
 * deserialize gathers values and a bit mask of the elements it saw, and the mask constructor
 * checks that id and title arrived and supplies defaults for the other three. A separate
 * constructor takes a default mask for local creation. rows uses a ListSerializer of
 * WireSettingRow that the class static block stores lazily in slot 3 of $childSerializers, the
 * only slot any method reads.
 */
package tv.solvirio.core.remote;

import unnamed.DatabaseOpsKt;
import unnamed.ChannelSyncUtil;
import unnamed.LayoutUtils;
import unnamed.SerializationUtil;
import unnamed.ResultKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlin.Lazy;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
/**
 * Wire form of a settings section. "id" and "title" are required. "summary", "rows" and
 * "opensView" are optional, with decode defaults "", CollectionsKt.emptyList() and "". serialize
 * leaves out exactly those default values.
 */
@Serializable
public final class WireSettingsSection {
    /**
     * Companion.serializer() hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final String sectionId;

    public final String title;

    public final String summary;

    public final List rows;

    public final String opensView;

    /**
     * Entries 0, 1, 2 and 4 stay null because those elements use StringSerializer directly.
     */
    public static final Lazy[] $childSerializers;

    public static final class Companion {
        public final KSerializer<WireSettingsSection> serializer() {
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
            // The element count 5 fixes indices 0 to 4 and the bits 1, 2, 4, 8 and 16 used by
            // deserialize and the mask constructor.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSettingsSection", serializer, 5);
            d.addElement("id", false);
            d.addElement("title", false);
            // The true flag marks an element optional. The three optional elements are exactly the
            // ones whose bits the mask constructor can replace with defaults.
            d.addElement("summary", true);
            d.addElement("rows", true);
            d.addElement("opensView", true);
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
            Lazy[] childSerializers = WireSettingsSection.$childSerializers;
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order follows the descriptor. Only the rows entry at index 3 comes from the lazy
            // slot, which is built on first call.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) childSerializers[3].getValue(), stringSerializer};
        }

        @Override
        public WireSettingsSection deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder d = decoder.beginStructure(desc);
            Lazy[] childSerializers = WireSettingsSection.$childSerializers;
            String opensView = null;
            List rows = null;
            boolean more = true;
            int seen = 0;
            String sectionId = null;
            String title = null;
            String summary = null;
            // Sequential formats supply all five elements in order, so seen becomes 31, binary
            // 11111, and every decoded value is kept.
            if (d.decodeSequentially()) {
                sectionId = d.decodeStringElement(desc, 0);
                title = d.decodeStringElement(desc, 1);
                summary = d.decodeStringElement(desc, 2);
                rows = (List) d.decodeSerializableElement(desc, 3, (DeserializationStrategy) childSerializers[3].getValue(), (Object) null);
                opensView = d.decodeStringElement(desc, 4);
                seen = 31;
            } else {
                while (true) {
                    if (!more) {
                        break;
                    }
                    // Example: an input with id, title and rows sets seen to 1 | 2 | 8 = 11. The
                    // mask constructor then keeps rows and gives summary and opensView the value
                    // "".
                    int index = d.decodeElementIndex(desc);
                    if (index == -1) {
                        more = false;
                    } else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // A returned index above 4 aborts with
                                        // UnknownFieldException.
                                        throw new UnknownFieldException(index);
                                    }
                                    opensView = d.decodeStringElement(desc, 4);
                                    seen |= 16;
                                } else {
                                    // The rows decoded so far go in as the previous value for a
                                    // repeated key, while repeated string keys are overwritten by
                                    // the later value.
                                    rows = (List) d.decodeSerializableElement(desc, 3, (DeserializationStrategy) childSerializers[3].getValue(), rows);
                                    seen |= 8;
                                }
                            } else {
                                summary = d.decodeStringElement(desc, 2);
                                seen |= 4;
                            }
                        } else {
                            title = d.decodeStringElement(desc, 1);
                            seen |= 2;
                        }
                    } else {
                        sectionId = d.decodeStringElement(desc, 0);
                        seen |= 1;
                    }
                }
            }
            // endStructure closes the structure only after the loop has seen -1 or the sequential
            // reads are done.
            d.endStructure(desc);
            return new WireSettingsSection(seen, sectionId, title, summary, rows, opensView);
        }

        public void serialize(Encoder encoder, WireSettingsSection obj) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] childSerializers = WireSettingsSection.$childSerializers;
            CompositeEncoder appUi = output;
            // id and title are written unconditionally. Each optional element below is checked on
            // its own, so any mix of them can be omitted.
            appUi.encodeStringElement(desc, 0, obj.sectionId);
            appUi.encodeStringElement(desc, 1, obj.title);
            boolean shouldEncodeElementDefault = appUi.shouldEncodeElementDefault(desc, 2);
            // summary is skipped when it equals "" and the format does not ask for defaults.
            // Decoding then restores the same "".
            if (shouldEncodeElementDefault || (true ^ UiHelpers.equalsNullable(obj.summary, ""))) {
                appUi.encodeStringElement(desc, 2, obj.summary);
            }
            boolean shouldEncodeElementDefault2 = appUi.shouldEncodeElementDefault(desc, 3);
            // Intrinsics.areEqual compares rows with the empty list through equals, so an empty
            // rows list is treated as the default and left out.
            if (shouldEncodeElementDefault2 || (true ^ Intrinsics.areEqual(obj.rows, CollectionsKt.emptyList()))) {
                appUi.encodeSerializableElement(desc, 3, (SerializationStrategy) childSerializers[3].getValue(), obj.rows);
            }
            boolean shouldEncodeElementDefault3 = appUi.shouldEncodeElementDefault(desc, 4);
            // The five-argument constructor always stores "" here, so its opensView is never
            // written unless the format requests defaults.
            if (shouldEncodeElementDefault3 || (true ^ UiHelpers.equalsNullable(obj.opensView, ""))) {
                appUi.encodeStringElement(desc, 4, obj.opensView);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WireSettingsSection) obj);
        }
    }

    // Bits of mask select defaults: 4 clears summary, 8 empties rows; opensView is always "".
    public WireSettingsSection(String sectionId, String title, String summary, List rows, int mask) {
        // A set bit replaces the passed value. Example: mask 12 gives summary "", rows EMPTY_LIST
        // and opensView "". Mask 28 gives the same.
        if ((mask & 4) != 0) {
            summary = "";
        }
        // Example: mask 8 alone keeps the passed summary but replaces the passed rows with the
        // empty list.
        if ((mask & 8) != 0) {
            rows = CollectionsKt.emptyList();
        }
        // The default here matches the decode default, which is "", so serialize leaves it out.
        String opensView = "";
        this.sectionId = sectionId;
        this.title = title;
        this.summary = summary;
        this.rows = rows;
        this.opensView = opensView;
    }

    // Bits of seen mark the fields that were present in the decoded input.
    public WireSettingsSection(int seen, String sectionId, String title, String summary, List rows, String opensView) {
        // id and title must both be present. Seen 13 (id, summary and rows) gives 13 & 3 = 1, so
        // PluginExceptionsKt.throwMissingFieldException is called with the expected mask 3 and the
        // descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null ensures the constructor cannot go on past the missing-field call.
            throw null;
        }
        this.sectionId = sectionId;
        this.title = title;
        // Each optional field is chosen by its own bit rather than by the decoded value, so a
        // summary sent as "" and one left out produce equal objects.
        if ((seen & 4) == 0) {
            this.summary = "";
        } else {
            this.summary = summary;
        }
        if ((seen & 8) == 0) {
            this.rows = CollectionsKt.emptyList();
        } else {
            this.rows = rows;
        }
        if ((seen & 16) == 0) {
            this.opensView = "";
        } else {
            this.opensView = opensView;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // All five fields are compared in declaration order through UiHelpers.equalsNullable, and
        // the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof WireSettingsSection)) {
            return false;
        } else {
            WireSettingsSection wireSettingsSection = (WireSettingsSection) other;
            if (!UiHelpers.equalsNullable(this.sectionId, wireSettingsSection.sectionId)) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.title, wireSettingsSection.title)) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.summary, wireSettingsSection.summary)) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.rows, wireSettingsSection.rows)) {
                return false;
            } else if (UiHelpers.equalsNullable(this.opensView, wireSettingsSection.opensView)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // sectionId and opensView have hashCode() called on them directly, so both must be
        // non-null. title and summary are folded in through DatabaseOpsKt.hashWithString and rows
        // through DatabaseOpsKt.hashList, then opensView's hash is added.
        int result = this.sectionId.hashCode();
        int result2 = DatabaseOpsKt.hashWithString(result * 31, 31, this.title);
        int result3 = DatabaseOpsKt.hashWithString(result2, 31, this.summary);
        int result4 = DatabaseOpsKt.hashList(this.rows, result3, 31);
        int result5 = this.opensView.hashCode();
        return result4 + result5;
    }

    @Override
    public final String toString() {
        // The label uses the wire name "id". The rest is appended in field order, and
        // ChannelSyncUtil.appendTwoAndGet finishes with opensView and the closing parenthesis.
        StringBuilder sb = LayoutUtils.concatFive("WireSettingsSection(id=", this.sectionId, ", title=", this.title, ", summary=");
        StringBuilder sb2 = sb.append(this.summary).append(", rows=");
        StringBuilder sb3 = sb2.append(this.rows).append(", opensView=");
        String appendTwoAndGet = ChannelSyncUtil.appendTwoAndGet(sb3, this.opensView, ")");
        return appendTwoAndGet;
    }

    static {
        // The supplier builds a ListSerializer over WireSettingRow's serializer. ResultKt.lazy
        // wraps it in PUBLICATION mode, and it is placed in slot 3 to match the rows index.
        Function0 mapperConfig = () -> BuiltinSerializersKt.ListSerializer(WireSettingRow.$serializer.INSTANCE);
        Lazy[] inputMethodProviderArr = new Lazy[5];
        inputMethodProviderArr[0] = null;
        inputMethodProviderArr[1] = null;
        inputMethodProviderArr[2] = null;
        inputMethodProviderArr[3] = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, mapperConfig);
        inputMethodProviderArr[4] = null;
        $childSerializers = inputMethodProviderArr;
    }
}
