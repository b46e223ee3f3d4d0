package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Collection helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** Adds every element of elements to collection; true when the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
