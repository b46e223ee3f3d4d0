package unnamed;

import java.util.NoSuchElementException;

/** The throw that CaseMapper's first-letter case calls on an empty text. */
public final class Exceptions {
    private Exceptions() {
    }

    /** Throws NoSuchElementException with message. */
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
