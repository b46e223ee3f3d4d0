package unnamed;

/**
 * String joins shared by the update banners (UpdateStateBuilder) and FunctionReferenceImpl.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join2(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The number first, then the text: joinInt(45, "%") gives "45%". */
    public static String joinInt(int value, String suffix) {
        return value + suffix;
    }

    /** A builder holding the five parts in order (WireSettingOption's and WireSettingRow's toString). */
    public static StringBuilder start(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The builder's text with value and suffix appended. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder holding the five parts in order (TrackOption's toString). */
    public static StringBuilder builderOf(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
