package unnamed;

import kotlin.text.StringsKt;

/** Text comparisons and parsing the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class StringMatcher {
    private StringMatcher() {
    }

    /** The text's UTF-8 bytes (ProfileUpdateCoroutine's PIN hash input). */
    public static byte[] encode(String text) {
        return StringsKt.encodeToByteArray(text);
    }

    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean equals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
