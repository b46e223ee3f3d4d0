/*
 * Turns a JSON value into a list of non-blank strings. An array keeps each trimmed primitive
 * element, while a single string or number is split on ',', '|' and ';' and then cleaned. JSON
 * null, objects and non-JSON decoders give the shared EmptyItemList.INSTANCE. Encoding joins the
 * list back into one comma-separated string, which the string branch can split again.
 */
package tv.solvirio.core.network.xtream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import unnamed.CollectionUtils;
import unnamed.DescriptorFactory;
import unnamed.EmptyItemList;
import kotlinx.serialization.json.JsonDecoder;
import unnamed.ListOps;
import unnamed.StringUtils;

public final class FlexibleStringListSerializer implements KSerializer<List<String>> {
    public static final FlexibleStringListSerializer INSTANCE = new FlexibleStringListSerializer();
    private static final SerialDescriptor descriptor = DescriptorFactory.create("FlexibleStringList");


    @Override
    public List<String> deserialize(Decoder decoder) {
        Collection collection;
        ArrayList filtered;
        Iterable parts;
        decoder.getClass();
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            // JsonNull is a JsonPrimitive whose content is "null": a panel's "genre": null gives no genre.
            if (element != null && !(element instanceof JsonNull)) {
                if (element instanceof JsonArray) {
                    JsonArray array = (JsonArray) element;
                    ArrayList arrayList = new ArrayList();
                    Iterator<JsonElement> it = array.iterator();
                    while (it.hasNext()) {
                        JsonElement next = it.next();
                        // Nulls, nested arrays and objects inside the array are skipped rather
                        // than failing the decode.
                        JsonPrimitive primitive = next instanceof JsonPrimitive && !(next instanceof JsonNull) ? (JsonPrimitive) next : null;
                        String content;
                        String trimmed;
                        if (primitive != null && (content = primitive.getContent()) != null) {
                            trimmed = StringUtils.trim(content).toString();
                        } else {
                            trimmed = null;
                        }
                        // Blank elements are dropped, but unlike the string branch, this branch
                        // keeps "N/A". Example: ["Drama", " ", null, "Comedy "] gives [Drama,
                        // Comedy].
                        if (trimmed != null && trimmed.length() != 0) {
                            arrayList.add(trimmed);
                        }
                    }
                    return arrayList;
                }
                if (element instanceof JsonPrimitive) {
                    // A JSON number is also a primitive, so 5 becomes ["5"]. Example: "Action,
                    // Drama|N/A;" ends as [Action, Drama] once the pieces are trimmed and the
                    // empty and "N/A" pieces are dropped.
                    parts = StringUtils.split(((JsonPrimitive) element).getContent(), new char[]{',', '|', ';'});
                    collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
                    Iterator it2 = parts.iterator();
                    while (it2.hasNext()) {
                        collection.add(StringUtils.trim((String) it2.next()).toString());
                    }
                    filtered = new ArrayList();
                    Iterator it3 = collection.iterator();
                    while (it3.hasNext()) {
                        Object next2 = it3.next();
                        String str = (String) next2;
                        // The "N/A" match is exact and case-sensitive.
                        if (str.length() > 0 && !str.equals("N/A")) {
                            filtered.add(next2);
                        }
                    }
                    return filtered;
                }
            }
        }
        // This path handles JSON null, objects and non-JSON decoders, and every caller that
        // reaches it receives the same list object.
        return EmptyItemList.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, List<String> value) {
        encoder.getClass();
        // A null list throws a NullPointerException.
        value.getClass();
        // Items are joined with ",", so [Action, Drama] is written as "Action,Drama". An item that
        // itself contains ',', '|' or ';' splits into several items on the next decode.
        encoder.encodeString(ListOps.joinToString(value, ",", null, null, null, 62));
    }
}
