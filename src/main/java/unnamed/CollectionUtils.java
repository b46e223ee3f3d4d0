package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, else the given default (a capacity hint for the list built from it). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    /** The first element, or null for an empty list (a film's empty episode list in EpisodeListContent's pick). */
    public static Object first(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List plus(Collection items, Iterable more) {
        return CollectionsKt.plus(items, more);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    /** A copy of the items, so the source may be cleared. */
    public static List takeAll(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** A copy of the items as a list, so the source may be cleared and reused (BatchFlushSuspendLambda). */
    public static List copyToList(Collection items) {
        return CollectionsKt.toMutableList(items);
    }

    /** ListOps.joinToString (the standard library's, with its default mask) under the name PairingContent calls. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return ListOps.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
