package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Array helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The bytes, each through [transform], joined by [separator] (ProfileUpdateCoroutine's PIN hash; flags: the defaults taken). */
    public static String joinToString(byte[] bytes, String separator, kotlin.jvm.functions.Function1 transform, int flags) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    /** The items as a list, nulls dropped (the update card's status parts). */
    public static List toList(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** The non-null items, in order. */
    public static ArrayList filterNotNull(Object[] items) {
        return (ArrayList) ArraysKt.filterNotNullTo(items, new ArrayList());
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }
}
