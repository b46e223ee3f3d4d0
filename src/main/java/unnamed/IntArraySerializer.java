/*
 * Serializes an UnsignedIntArray as a sequence of inline elements. Each element is written and
 * read as a plain int through the descriptor of the library's UnsignedInt serializer. Decoding
 * goes through a growable UnsignedIntArrayBuilder: toBuilder seeds it from an existing array, and
 * readElement appends one value per call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class IntArraySerializer extends ArraySerializerBase {
    /**
     * Shared instance built on the library's element serializer for UnsignedInt.
     */
    public static final IntArraySerializer instance = new IntArraySerializer(BuiltinSerializersKt.serializer(UnsignedInt.Companion));

    public IntArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final Object empty() {
        return new UnsignedIntArray(new int[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        int[] content = ((UnsignedIntArray) obj).storage;
        // Only the first i elements are written, so i must not exceed the storage length.
        for (int i2 = 0; i2 < i; i2++) {
            ArrayDescriptor descriptor = this.descriptor;
            ((StreamEncoder) encoder).encodeInlineElement(descriptor, i2).encodeInt(content[i2]);
        }
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((UnsignedIntArray) obj).storage.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] content = ((UnsignedIntArray) obj).storage;
        UnsignedIntArrayBuilder builder = new UnsignedIntArrayBuilder();
        // The builder starts filled with the existing elements, so decoded values are appended
        // after them.
        builder.buffer = content;
        builder.position = content.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        UnsignedIntArrayBuilder builder = (UnsignedIntArrayBuilder) obj;
        int decoded = compositeDecoder.decodeInlineElement(this.descriptor, i).decodeInt();
        // Growing the buffer first keeps buffer[position] in bounds. Position is then advanced, so
        // after n reads the count is the seeded length plus n.
        ArrayBuilderBase.ensureDefaultCapacity(builder);
        int[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = decoded;
    }
}
