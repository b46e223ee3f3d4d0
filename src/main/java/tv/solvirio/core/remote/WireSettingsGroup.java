/*
 * Converts a settings group to and from a kotlinx.serialization structure keyed "id", "title" and
 * "sections". The nested $serializer builds its three-element descriptor once in a static block.
 * deserialize collects the values and a bit mask of the elements it saw, then passes both to the
 * mask constructor, which checks the required bits and supplies the empty-list default. serialize
 * writes both strings and skips sections when it equals that default. The list serializer for
 * sections is stored lazily by the class static block in the shared $childSerializers array.
 */
package tv.solvirio.core.remote;

import unnamed.DatabaseOpsKt;
import unnamed.LayoutUtils;
import unnamed.SerializationUtil;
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
 * Wire form of a settings group with three elements. "id" and "title" must be present. "sections"
 * may be left out, and then it becomes CollectionsKt.emptyList(). Equality and hashing cover all
 * three fields.
 */
@Serializable
public final class WireSettingsGroup {
    /**
     * Companion.serializer() returns the single $serializer instance, so callers get the
     * serializer without naming the nested class.
     */
    public static final Companion Companion = new Companion();

    public final String groupId;

    public final String title;

    public final List sections;

    /**
     * One entry per element position, but only slot 2, the sections list, is filled, and every
     * read in $serializer uses that slot alone.
     */
    public static final Lazy[] $childSerializers;

    public static final class Companion {
        public final KSerializer<WireSettingsGroup> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // The instance is created before the descriptor because the descriptor constructor
            // takes it as its owning serializer.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 3 must match the addElement calls below, which fix the indices 0, 1 and 2
            // that encode and decode use.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WireSettingsGroup", serializer, 3);
            d.addElement("id", false);
            d.addElement("title", false);
            // The true flag marks sections optional, which pairs with the mask constructor
            // substituting a default when bit 4 is absent.
            d.addElement("sections", true);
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
            // The order must follow the descriptor: two StringSerializer entries for id and title,
            // then the list serializer, which getValue builds on first use.
            Lazy[] childSerializers = WireSettingsGroup.$childSerializers;
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, (KSerializer) childSerializers[2].getValue()};
        }

        @Override
        public WireSettingsGroup deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder d = decoder.beginStructure(desc);
            Lazy[] childSerializers = WireSettingsGroup.$childSerializers;
            List sections = null;
            boolean more = true;
            int seen = 0;
            String id = null;
            String title = null;
            // When the format promises every element in index order, all three are read directly
            // and seen is set to 7, binary 111, so no default is applied.
            if (d.decodeSequentially()) {
                id = d.decodeStringElement(desc, 0);
                title = d.decodeStringElement(desc, 1);
                sections = (List) d.decodeSerializableElement(desc, 2, (DeserializationStrategy) childSerializers[2].getValue(), (Object) null);
                seen = 7;
            } else {
                // The loop ends only when decodeElementIndex returns -1, which means no more
                // elements.
                while (true) {
                    if (!more) {
                        break;
                    }
                    // Indices map to bits 1, 2 and 4. An input with only id and sections gives
                    // seen 5, which the mask constructor rejects because 5 & 3 is 1.
                    int index = d.decodeElementIndex(desc);
                    if (index == -1) {
                        more = false;
                    } else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Any index outside 0 to 2 stops decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            // The list decoded so far is passed as the previous value, so a
                            // repeated key reaches the list serializer with it; a repeated string
                            // key just overwrites the earlier local.
                            sections = (List) d.decodeSerializableElement(desc, 2, (DeserializationStrategy) childSerializers[2].getValue(), sections);
                            seen |= 4;
                        } else {
                            title = d.decodeStringElement(desc, 1);
                            seen |= 2;
                        }
                    } else {
                        id = d.decodeStringElement(desc, 0);
                        seen |= 1;
                    }
                }
            }
            // endStructure closes the structure opened by beginStructure and must come after the
            // last element is read.
            d.endStructure(desc);
            return new WireSettingsGroup(seen, id, title, sections);
        }

        public void serialize(Encoder encoder, WireSettingsGroup obj) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] childSerializers = WireSettingsGroup.$childSerializers;
            CompositeEncoder appUi = output;
            // id and title are always written because decode requires both.
            appUi.encodeStringElement(desc, 0, obj.groupId);
            appUi.encodeStringElement(desc, 1, obj.title);
            boolean shouldEncodeElementDefault = appUi.shouldEncodeElementDefault(desc, 2);
            // sections is written only when shouldEncodeElement asks for it or the list differs
            // from CollectionsKt.emptyList(). A value left out decodes back to EMPTY_LIST, so
            // equals still holds after a round trip.
            if (shouldEncodeElementDefault || (true ^ Intrinsics.areEqual(obj.sections, CollectionsKt.emptyList()))) {
                appUi.encodeSerializableElement(desc, 2, (SerializationStrategy) childSerializers[2].getValue(), obj.sections);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WireSettingsGroup) obj);
        }
    }

    /**
     * Direct construction stores the three values as given, with no check and no default for
     * sections.
     */
    public WireSettingsGroup(String id, String title, List sections) {
        this.groupId = id;
        this.title = title;
        this.sections = sections;
    }

    // Bits of seen mark the fields that were present in the decoded input.
    public WireSettingsGroup(int seen, String id, String title, List sections) {
        // Both required bits must be set. Example: seen 6 gives 6 & 3 = 2, so the helper is called
        // with the seen mask, the required mask 3 and the descriptor.
        if (3 != (seen & 3)) {
            SerializationUtil.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throw null keeps the constructor from finishing even if the helper call returns
            // normally.
            throw null;
        }
        this.groupId = id;
        this.title = title;
        // The decision rests on bit 4, not on a null test, so a present sections element keeps
        // whatever the list serializer returned.
        if ((seen & 4) == 0) {
            this.sections = CollectionsKt.emptyList();
        } else {
            this.sections = sections;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order through UiHelpers.equalsNullable, and the first
        // mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof WireSettingsGroup)) {
            return false;
        } else {
            WireSettingsGroup wireSettingsGroup = (WireSettingsGroup) other;
            if (!UiHelpers.equalsNullable(this.groupId, wireSettingsGroup.groupId)) {
                return false;
            } else if (!UiHelpers.equalsNullable(this.title, wireSettingsGroup.title)) {
                return false;
            } else if (UiHelpers.equalsNullable(this.sections, wireSettingsGroup.sections)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // groupId and sections have hashCode() called on them directly, so both must be non-null
        // here. The id hash times 31 and the title go through DatabaseOpsKt.hashWithString, and
        // the sections hash is added to that result.
        int result = this.groupId.hashCode();
        int result2 = DatabaseOpsKt.hashWithString(result * 31, 31, this.title);
        int result3 = this.sections.hashCode();
        return result2 + result3;
    }

    @Override
    public final String toString() {
        // The label uses the wire name "id" rather than the field name. The first five pieces go
        // through LayoutUtils.concatFive, and the list is appended with its own toString.
        StringBuilder sb = LayoutUtils.concatFive("WireSettingsGroup(id=", this.groupId, ", title=", this.title, ", sections=");
        String result = sb.append(this.sections).append(")").toString();
        return result;
    }

    static {
        // The supplier builds a ListSerializer over WireSettingsSection's serializer. PUBLICATION
        // mode lets concurrent first calls each run it, but only one result is kept.
        Function0 mapperConfig = () -> BuiltinSerializersKt.ListSerializer(WireSettingsSection.$serializer.INSTANCE);
        $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, mapperConfig)};
    }
}
