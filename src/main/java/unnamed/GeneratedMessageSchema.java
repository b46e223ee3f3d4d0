/*
 * Message schema built from an unknown field schema, an extension schema and a default instance.
 * Equality, hashing and merging all work through each message's unknown field set, and newInstance
 * derives new messages from the default instance. getSerializedSize treats every unknown field as
 * a message-set item and caches the total in the field set.
 */
package unnamed;

public final class GeneratedMessageSchema implements Schema {

    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final MessageDefault defaultInstance;

    public GeneratedMessageSchema(
            UnknownFieldSchema unknownFieldSchema,
            ExtensionSchema extensionSchema,
            MessageDefault defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // The extension schema is required and a null one fails construction with
        // NullPointerException; a null unknown field schema is accepted here.
        if (extensionSchema == null) {
            throw new NullPointerException();
        } else {
            this.extensionSchema = extensionSchema;
            this.defaultInstance = defaultInstance;
        }
    }

    @Override public final boolean isInitialized(Object x) {
        extensionSchema.getClass();
        LayoutUtils.throwIfNotNull(x);
        throw null;
    }

    @Override public final void mergeFrom(Object x, Object y) {
        SchemaUtil.mergeFields(unknownFieldSchema, x, y);
    }

    @Override public final boolean equals(LiteMessage x, LiteMessage y) {
        // getClass only forces a NullPointerException when the unknown field schema is null.
        unknownFieldSchema.getClass();
        // Only unknown fields are compared, so two messages with equal unknown field sets are
        // equal under this schema.
        if (!x.unknownFields.equals(y.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override public final LiteMessage newInstance() {
        MessageDefault object = defaultInstance;
        // When the default instance is a LiteMessage, a fresh mutable instance is made from it.
        if (object instanceof LiteMessage) {
            return ((LiteMessage) object).newMutableInstance();
        }
        return ((MessageBuilder)
                        ((LiteMessage) object).dynamicMethod(5)).buildPartial();
    }

    @Override public final int getSerializedSize(LiteMessage message) {
        unknownFieldSchema.getClass();
        UnknownFieldSetLite unknownFieldSetLite = message.unknownFields;
        int cachedSize = unknownFieldSetLite.cachedSize;
        // A cached size other than -1 is returned without recomputing.
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        // Every unknown field is sized as a message-set item.
        for (int index = 0; index < unknownFieldSetLite.count; index++) {
            // Shifting the tag right by 3 drops the wire type bits, leaving the field number, used
            // here as the message-set type id.
            int typeId = unknownFieldSetLite.tags[index] >>> 3;
            ByteString byteString = (ByteString) unknownFieldSetLite.values[index];
            // An item's start and end group tags both use field 1, hence the doubling; field 2
            // carries the type id and field 3 the bytes.
            int groupTagsSize = ProtoOutputWriter.tagSize(1) * 2;
            int typeIdTagSize = ProtoOutputWriter.tagSize(2);
            // For type id 100 the varint takes 1 byte, so the header is 1 byte plus the type id
            // tag and both group tags.
            int headerSize = ProtoOutputWriter.varintSize(typeId) + typeIdTagSize + groupTagsSize;
            size += ProtoOutputWriter.bytesSize(3, byteString) + headerSize;
        }
        // Storing the sum lets later calls take the early return above.
        unknownFieldSetLite.cachedSize = size;
        return size;
    }

    @Override public final int hashCode(LiteMessage message) {
        unknownFieldSchema.getClass();
        // Uses the same unknown fields as equals, so equal messages get equal hash codes.
        return message.unknownFields.hashCode();
    }

    @Override public final void makeImmutable(Object x) {
        unknownFieldSchema.getClass();
        UnknownFieldSetLite unknownFieldSetLite = ((LiteMessage) x).unknownFields;
        // The unknown field set stops being mutable before the extension schema is consulted.
        if (unknownFieldSetLite.isMutable) {
            unknownFieldSetLite.isMutable = false;
        }
        extensionSchema.getClass();
        LayoutUtils.throwIfNotNull(x);
        throw null;
    }

    @Override public final void parseFrom(Object message, SelectionContext reader, ExtensionRegistry extensionRegistry) {
        unknownFieldSchema.getClass();
        UnknownFieldSchema.getFromMessage(message);
        extensionSchema.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override public final void writeTo(ObjectWrapper writer, Object record) {
        extensionSchema.getClass();
        LayoutUtils.throwIfNotNull(record);
        throw null;
    }
}
