package unnamed;

/** The release's outlined failure helpers (only the members called). */
public final class Logger2 {
    private Logger2() {
    }

    /** A failed requirement: throws IllegalArgumentException with the message. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }
}
