package unnamed;

/** The toString piece WireSettingRow calls. */
public final class DataClassOps {
    private DataClassOps() {
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, Object value, String label, Object value2, String next) {
        builder.append(value).append(label).append(value2).append(next);
    }

    /** A data class's hashCode steps (WireSettingOption, WireSettingRow): (part's hash + hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, String text) {
        return (text.hashCode() + hash) * multiplier;
    }

    public static int combineListHash(java.util.List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }
}
