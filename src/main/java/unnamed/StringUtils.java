package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** String helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The pieces of text between the delimiters, empty pieces included. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
