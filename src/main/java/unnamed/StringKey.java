/*
 * Wraps a string as a key. Equality, hash code and text all come from that string, so keys with
 * equal strings match.
 */
package unnamed;

public final class StringKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringKey) {
            String otherValue = ((StringKey) other).value;
            // A null value makes equals and hashCode throw.
            return this.value.equals(otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
