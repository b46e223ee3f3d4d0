package unnamed;

/** The toString piece WireChannel calls. */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    /** Appends the four parts in order. */
    public static void appendParts(StringBuilder builder, Object value, String label, Object value2, String next) {
        builder.append(value).append(label).append(value2).append(next);
    }

    /** A data class's hashCode step: (text's hash + hash) * multiplier (WireCategory, WireChannel). */
    public static int combineHash(int hash, int multiplier, String text) {
        return (text.hashCode() + hash) * multiplier;
    }
}
