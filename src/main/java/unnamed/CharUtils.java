package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

/** Character and array helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class CharUtils {
    private CharUtils() {
    }

    public static Iterable asIterable(Object[] items) {
        return ArraysKt.asIterable(items);
    }

    public static boolean containsChar(char c, char other, boolean ignoreCase) {
        return CharsKt.equals(c, other, ignoreCase);
    }

    public static IntRange indicesOf(Collection items) {
        return CollectionsKt.getIndices(items);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    /** The items as a fixed-size list (the settings pickers' options). */
    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** The index-overflow failure (ExoPlaybackController, PlayerPaneController). */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static void indexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** The icon of the "My List" button that adds a title to My List. */
    public static androidx.compose.ui.graphics.vector.ImageVector addToListIcon() {
        return androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }
}
