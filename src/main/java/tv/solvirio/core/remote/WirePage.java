/*
 * Holds one page of results, made of a list of items plus total, page, pageSize and hasMore, and
 * carries its own kotlinx.serialization serializer. Because the class is generic, there is no
 * single serializer instance. Companion.serializer wraps the element serializer for T in a new
 * $serializer, which handles items through ListSerializer of that element serializer. Decoding
 * collects each element into locals and records one bit per element seen, then passes that mask to
 * the six-argument constructor, which puts in the defaults (empty list, zeros, false) for every
 * element whose bit is clear. Encoding leaves out any element equal to its default unless the
 * format asks for defaults.
 */
package tv.solvirio.core.remote;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.KSerializer;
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

import kotlin.jvm.internal.Intrinsics;
import unnamed.UiHelpers;
/**
 * Paginated wrapper.
 */
@Serializable
public final class WirePage<T> {

    /**
     * Entry point for getting a serializer; the caller must supply the element serializer for T.
     */
    public static final Companion Companion = new Companion();

    /**
     * Raw list whose elements are encoded and decoded with the element serializer for T. It holds
     * CollectionsKt.emptyList() when the items element was absent on decode.
     */
    public final List items;         // [T]
    /**
     * total, page and pageSize default to 0, and hasMore defaults to false; a missing element
     * decodes to its default, and a value equal to its default is normally not written.
     */
    public final int total;
    public final int page;
    public final int pageSize;
    public final boolean hasMore;

    static {
        PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WirePage", null, 5);
        generatedSerialDescriptor.addElement("items", true);
        generatedSerialDescriptor.addElement("total", true);
        generatedSerialDescriptor.addElement("page", true);
        generatedSerialDescriptor.addElement("pageSize", true);
        generatedSerialDescriptor.addElement("hasMore", true);
    }

    @Deprecated
    public static final class $serializer<T> implements GeneratedSerializer {

        /**
         * Each instance builds its own descriptor in the constructor and registers itself as the
         * owning serializer. All five elements are marked optional (true), so none is required on
         * decode.
         */
        private final SerialDescriptor descriptor;

        /**
         * Element serializer for T, stored by the public constructor and used for items in
         * childSerializers, deserialize, serialize and typeParametersSerializers.
         */
        private KSerializer typeSerial0;

        private final KSerializer getTypeSerial0() {
            return this.typeSerial0;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * In the shown code this is only reached through this() from the public constructor, which
         * then stores typeSerial0.
         */
        private $serializer() {
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.solvirio.core.remote.WirePage", this, 5);
            generatedSerialDescriptor.addElement("items", true);
            generatedSerialDescriptor.addElement("total", true);
            generatedSerialDescriptor.addElement("page", true);
            generatedSerialDescriptor.addElement("pageSize", true);
            generatedSerialDescriptor.addElement("hasMore", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match descriptor indexes 0 to 4: items as a list of T, then three
            // ints and a boolean.
            return new KSerializer[]{BuiltinSerializersKt.ListSerializer(typeSerial0), IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final WirePage<T> deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = this.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Object obj;
            int i;
            int element;
            int pageSize;
            boolean hasMore;
            int seen;
            // Formats that decode sequentially supply every element in index order, so all five
            // are read directly and the mask is set to 31 (1+2+4+8+16), which means no element
            // falls back to a default.
            if (compositeDecoder.decodeSequentially()) {
                obj = compositeDecoder.decodeSerializableElement(descriptor, 0, BuiltinSerializersKt.ListSerializer(typeSerial0), null);
                i = compositeDecoder.decodeIntElement(descriptor, 1);
                element = compositeDecoder.decodeIntElement(descriptor, 2);
                pageSize = compositeDecoder.decodeIntElement(descriptor, 3);
                hasMore = compositeDecoder.decodeBooleanElement(descriptor, 4);
                seen = 31;
            } else {
                boolean go = true;
                obj = null;
                i = 0;
                element = 0;
                pageSize = 0;
                hasMore = false;
                seen = 0;
                // Otherwise elements may arrive in any order or be missing. Each element read sets
                // its bit in seen, and index -1 marks the end of the structure.
                while (go) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index == 0) {
                        // The previously decoded obj is passed as the old value, so a repeated
                        // items element reaches the list serializer together with what was already
                        // read.
                        obj = compositeDecoder.decodeSerializableElement(descriptor, 0, BuiltinSerializersKt.ListSerializer(typeSerial0), obj);
                        seen |= 1;
                    } else if (index == 1) {
                        i = compositeDecoder.decodeIntElement(descriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        element = compositeDecoder.decodeIntElement(descriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        pageSize = compositeDecoder.decodeIntElement(descriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        hasMore = compositeDecoder.decodeBooleanElement(descriptor, 4);
                        seen |= 16;
                    } else {
                        // Any index outside 0 to 4 is rejected instead of skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Example: input holding only items and hasMore gives seen = 1 | 16 = 17, so the
            // constructor keeps those two and sets total, page and pageSize to 0. obj is null when
            // items was absent, and the constructor then uses an empty list because bit 1 is
            // clear.
            return new WirePage<>(seen, (List) obj, i, element, pageSize, hasMore);
        }

        public final void serialize(Encoder encoder, WirePage<T> wirePage) {
            // The getClass() calls act as null checks: a null encoder or page throws
            // NullPointerException before any output starts.
            encoder.getClass();
            wirePage.getClass();
            boolean z = wirePage.hasMore;
            int i = wirePage.pageSize;
            int i2 = wirePage.page;
            int i3 = wirePage.total;
            List list = wirePage.items;
            SerialDescriptor descriptor = this.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer serializer = this.typeSerial0;
            // Each element is written only if the format asks for defaults or the value differs
            // from its default. For example, under the normal rule a page with total 0 and hasMore
            // false leaves both out.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor, 0, BuiltinSerializersKt.ListSerializer(serializer), list);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || i3 != 0) {
                output.encodeIntElement(descriptor, 1, i3);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || i2 != 0) {
                output.encodeIntElement(descriptor, 2, i2);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || i != 0) {
                output.encodeIntElement(descriptor, 3, i);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || z) {
                output.encodeBooleanElement(descriptor, 4, z);
            }
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return new KSerializer[]{this.typeSerial0};
        }

        /**
         * Rejects a null element serializer through getClass() before storing it.
         */
        public $serializer(KSerializer kSerializer) {
            this();
            kSerializer.getClass();
            this.typeSerial0 = kSerializer;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped serializer interface; an argument that is not a WirePage
            // fails the cast with ClassCastException.
            serialize(encoder, (WirePage) o);
        }
    }

    public static final class Companion {
        /**
         * Returns a new $serializer on every call, each with its own descriptor.
         */
        public final <T> KSerializer serializer(KSerializer typeSerial0) {
            typeSerial0.getClass();
            return new $serializer<>(typeSerial0);
        }
    }

    /**
     * Stores every value exactly as given; defaults are applied only on the decoding path.
     */
    public WirePage(List items, int total, int page, int pageSize, boolean hasMore) {
        this.items = items;
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
    }

    /**
     * Decoding constructor. appendEnd is the seen mask from deserialize, with bit 1 for items
     * through bit 16 for hasMore. Each clear bit replaces the passed value with its default.
     * Example: appendEnd = 6 keeps total and page, and gives an empty list, pageSize 0 and hasMore
     * false.
     */
    public WirePage(int appendEnd, List list, int i, int i2, int i3, boolean sx) {
        int i4 = 1 & appendEnd;
        items = i4 == 0 ? CollectionsKt.emptyList() : list;
        if ((appendEnd & 2) == 0) {
            i = 0;
        }
        total = i;
        if ((appendEnd & 4) == 0) {
            i2 = 0;
        }
        page = i2;
        if ((appendEnd & 8) == 0) {
            i3 = 0;
        }
        pageSize = i3;
        hasMore = (appendEnd & 16) == 0 ? false : sx;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WirePage(items=");
        sb.append(this.items);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 chain. 1231 and 1237 are the values
        // Boolean.hashCode returns for true and false.
        return (((((((this.items.hashCode() * 31) + this.total) * 31) + this.page) * 31) + this.pageSize) * 31) + (this.hasMore ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object kr) {
        if (this == kr) {
            return true;
        }
        if (!(kr instanceof WirePage)) {
            return false;
        }
        WirePage wirePage = (WirePage) kr;
        // Compares all five fields, the same set that hashCode uses.
        return UiHelpers.equalsNullable(this.items, wirePage.items) && this.total == wirePage.total && this.page == wirePage.page && this.pageSize == wirePage.pageSize && this.hasMore == wirePage.hasMore;
    }
}
