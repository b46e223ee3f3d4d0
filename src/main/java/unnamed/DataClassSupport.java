package unnamed;

/** The toString pieces WireRecording and WireScreen call. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Appends the four parts in order. */
    public static void appendFour(StringBuilder builder, String first, Object second, String third, Object fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** The five parts joined. */
    public static String concatFive(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /** A data class's hashCode steps (WireRecording, WireState, WireUpdate, WireSearchResults): (part's hash + hash) * multiplier. */
    public static int hashWithString(int hash, int multiplier, String text) {
        return (text.hashCode() + hash) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, String text) {
        return (text.hashCode() + hash) * multiplier;
    }

    public static int hashWithObject(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
