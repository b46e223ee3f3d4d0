/*
 * Maps one input object to a result chosen by the integer variant, which is read once per call.
 * Most cases cast the input to the type that case expects and then either pull out a field or
 * build a small value object from it. Case 5 and case 17 run a side effect and return
 * UnitResult.INSTANCE. Any other variant also returns that unit value.
 */
package unnamed;

// The cases of CaseMapper.java whose types exist nowhere in the tree, with the constructor that takes a
// ListenerOwner; out of the build (README). 5: ListenerRegistry; 8, 9: a SearchResults with items and query and
// IndexedWrapper; 17: the JSON element descriptor builders (DescriptorBuilder, DescriptorSupplier,
// DeferredDescriptor); 18: StringQuoting; 19: NamedEntry; 21: SizePair; 22: EmptyResult; 26: IndexPair. Nothing built constructs
// these variants.

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CaseMapperParked {
    public int variant;

    public CaseMapperParked(int variant, ListenerOwner owner) {
        this.variant = 27;
    }

    public final Object invokeParked(Object object) {
        int variant = this.variant;
        int index = 0;
        switch (variant) {
            case 5:
                // The list size is read once under ListenerRegistry.LOCK, and then each listener
                // is called with the object in list order while the lock is held.
                synchronized (ListenerRegistry.LOCK) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (; index < size; index++) {
                        ((UnaryCallback) listeners.get(index)).invoke(object);
                    }
                }
                return UnitResult.INSTANCE;

            case 8: {
                ArrayList items = ((SearchResults) object).items;
                return new IndexedWrapper(1, items);
            }
            case 9:
                return ((SearchResults) object).query;

            // Registers five JSON element kinds in the builder, each under its name and backed by
            // a DeferredDescriptor wrapping a DescriptorSupplier whose kind runs from 14 to 18.
            // The trailing 12 is passed unchanged to every element call.
            case 17: {
                DescriptorBuilder builder = (DescriptorBuilder) object;
                DescriptorSupplier primitive = new DescriptorSupplier(14);
                DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(primitive), 12);
                DescriptorSupplier nullValue = new DescriptorSupplier(15);
                DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(nullValue), 12);
                DescriptorSupplier literal = new DescriptorSupplier(16);
                DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(literal), 12);
                DescriptorSupplier jsonObject = new DescriptorSupplier(17);
                DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(jsonObject), 12);
                DescriptorSupplier jsonArray = new DescriptorSupplier(18);
                DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(jsonArray), 12);
                return UnitResult.INSTANCE;
            }
            case 18: {
                Map.Entry entry = (Map.Entry) object;
                String key = (String) entry.getKey();
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                // Builds one key:value fragment, with the key written by StringQuoting.printQuoted
                // and the value appended through its toString.
                StringBuilder builder = new StringBuilder();
                StringQuoting.printQuoted(builder, key);
                return builder.append(':').append(value).toString();
            }
            case 19:
                return ((NamedEntry) object).value;

            case 21: {
                // Expects a list of at least two Numbers. The first two are truncated to ints by
                // intValue and any later elements are ignored, so [3, 4.9] gives SizePair(3, 4).
                List list = (List) object;
                return new SizePair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }

            // Decodes the list the same way as case 21 but returns an IndexPair.
            case 26: {
                List list = (List) object;
                return new IndexPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 22:
                return EmptyResult.INSTANCE;
            // Variants not listed, including the 27 the constructor stores, return the unit value
            // without touching the input.
            default:
                return UnitResult.INSTANCE;
        }
    }
}
