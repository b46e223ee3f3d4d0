package unnamed;

import java.util.Collection;

/** Collection helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, else the given default (a capacity hint for the list built from it). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
