package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** String helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Whether text ends with c (kotlin's endsWith(Char); ServiceProvider's path join and root-length check). */
    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.endsWith(text, c, false);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The text without the leading characters of chars (a list marker such as "-" or "•"). */
    public static String stripChars(String text, String chars) {
        return StringsKt.trimStart(text, chars.toCharArray());
    }

    /** The part before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The characters of [text] as a list ("1234" gives [1, 2, 3, 4]). */
    public static List<Character> toCharList(CharSequence text) {
        return StringsKt.toList(text);
    }
}
