package unnamed;

/** The toString piece WireSettingRow calls. */
public final class DataClassOps {
    private DataClassOps() {
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, Object value, String label, Object value2, String next) {
        builder.append(value).append(label).append(value2).append(next);
    }
}
