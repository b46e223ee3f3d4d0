package unnamed;

/** Null-safe equality under the name DetailUiState's and StitchedSeries' equals call. */
public final class NullSafe {
    private NullSafe() {
    }

    /** True when both are null or the first equals the second. */
    public static boolean equalsNullable(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
