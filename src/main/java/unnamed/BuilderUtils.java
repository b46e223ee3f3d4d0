/*
 * Appends a long and a suffix to a builder, then returns its whole text.
 */
package unnamed;

/** The toString end FavoriteItem calls. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendLongAndClose(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
