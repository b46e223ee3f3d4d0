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
}
