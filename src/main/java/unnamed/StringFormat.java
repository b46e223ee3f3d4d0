package unnamed;

/** Kotlin's String.format under the release's name: the format applied in the default locale. */
public final class StringFormat {
    private StringFormat() {
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
