package unnamed;

/** The toString pieces WireCategory and WireChannel call. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder start(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The builder's text with value and suffix appended. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
