package unnamed;

/** The toString pieces WireRecording calls. */
public final class BuilderSupport {
    private BuilderSupport() {
    }

    /** Appends label, value and the next label. */
    public static void appendParts(StringBuilder builder, String label, Object value, String next) {
        builder.append(label).append(value).append(next);
    }
}
