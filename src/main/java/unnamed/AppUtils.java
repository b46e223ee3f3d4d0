package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** The release's helper class AppUtils (only the members called): standard-library helpers under its names. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Compares two values that may be null; null sorts first (the Kotlin library's compareValues). */
    public static int compareNullable(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** A running time for the detail header, as the player shows times ("1:30:00"). */
    public static String formatDuration(long ms) {
        return PlayerScreenStateKt.formatDuration(ms);
    }
}
