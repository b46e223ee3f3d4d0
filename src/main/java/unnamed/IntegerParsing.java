package unnamed;

import kotlin.text.StringsKt;

/** Integer parsing that yields null on bad text (the Kotlin standard library's, under the release's name). */
public final class IntegerParsing {
    private IntegerParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
