package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** JsonElement accessors (kotlinx-serialization's, under the release's name). */
public final class JsonElements {
    private JsonElements() {
    }

    /** The element as a primitive; throws when it is an object or an array. */
    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
