package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class ListOps {
    private ListOps() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * joinToString with the standard library's default mask: bit 2 leaves out prefix, 4 postfix, 32 transform
     * (8 and 16, limit and truncation, are always the defaults here).
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** The first [count] items. */
    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List distinctList(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List flatten(Iterable lists) {
        return CollectionsKt.flatten(lists);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object head(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** element followed by the items. */
    public static List prepend(Object element, Iterable items) {
        return CollectionsKt.plus(CollectionsKt.listOf(element), items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List sortedWithComparator(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Every item but the first. */
    public static List tail(Iterable items) {
        return CollectionsKt.drop(items, 1);
    }

    public static HashSet toHashSet(Iterable items) {
        return CollectionsKt.toHashSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** [toSet] of a query's rows handed over untyped (ProfileUpdateCoroutine's country and language reads). */
    public static Set toSet(Object items) {
        return toSet((Iterable) items);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }
}
