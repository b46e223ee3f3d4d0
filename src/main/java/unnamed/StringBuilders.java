package unnamed;

/** The toString piece CleanupReport calls. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends label, value and the next label. */
    public static void appendLong(StringBuilder sb, String label, long value, String next) {
        sb.append(label).append(value).append(next);
    }
}
