package unnamed;



/** Value helpers the app's Java calls (the Kotlin standard library's, under the release's name). */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
