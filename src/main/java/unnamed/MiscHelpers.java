package unnamed;

/** The string joins that CaseMapper's keys and labels call. */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /** prefix followed by text ("sort:" and a sort's name). */
    public static String concat(String prefix, String text) {
        return prefix + text;
    }

    /** The number followed by suffix (7 and " days" give "7 days"). */
    public static String concatNumber(Integer number, String suffix) {
        return number + suffix;
    }
}
