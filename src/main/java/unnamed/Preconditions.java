/*
 * Single helper that throws IllegalStateException carrying the given message.
 */
package unnamed;

public abstract class Preconditions {

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
