package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The element at index, or null, under the name PlayerPaneController calls. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
