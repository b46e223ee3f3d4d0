package unnamed;

/** The toString piece CleanupReport calls. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder that starts with [start] (ContentListQuery's SQL). */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** Appends label, value and the next label. */
    public static void appendLong(StringBuilder sb, String label, long value, String next) {
        sb.append(label).append(value).append(next);
    }
}
