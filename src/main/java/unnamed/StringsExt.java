package unnamed;

import kotlin.text.StringsKt;

/** The first n characters of text, under the name WorkRequestBuilder calls. */
public final class StringsExt {
    private StringsExt() {
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
