package unnamed;

import java.util.List;

/** The shared steps of the UI state classes' hashCode and toString (VodUiState). */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Folds the string's hash (0 for null) into hash, then multiplies by multiplier. */
    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Folds the list's hash into hash, then multiplies by multiplier. */
    public static int hashList(List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    /** Appends the four values in order. */
    public static void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
