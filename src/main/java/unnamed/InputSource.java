/*
 * Wraps an integer input source code as a value object; equality and hash code use only
 * sourceType, so two instances with the same code are interchangeable as map or set keys.
 */
package unnamed;

public final class InputSource {
    public static final c72 Companion = new c72();
    public final int sourceType;

    public InputSource(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof InputSource) {
            int otherType = ((InputSource) other).sourceType;
            if (this.sourceType == otherType) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.sourceType;
    }

    @Override
    public final String toString() {
        // Only codes 1 and 2 have names; any other code, such as 0 or 3, prints as Error.
        int sourceType = this.sourceType;
        if (sourceType == 1) {
            return "Touch";
        }
        if (sourceType == 2) {
            return "Keyboard";
        }
        return "Error";
    }
}
