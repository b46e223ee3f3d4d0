/*
 * Immutable pair of two values usable as a KeyedValue, compared by value.
 */
package unnamed;

public final class ValuePair implements KeyedValue {

    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.KeyedValue
    public final Object getFirst() {
        return this.first;
    }

    @Override // unnamed.KeyedValue
    public final boolean matches(Object obj, Object obj2) {
        // Both arguments must be non-null because equals is called on them.
        return obj.equals(getFirst()) && obj2.equals(getSecond());
    }

    @Override // unnamed.KeyedValue
    public final Object getSecond() {
        return this.second;
    }

    public final boolean equals(Object obj) {
        // Any KeyedValue with equal first and second counts as equal, not only another ValuePair.
        if (obj instanceof KeyedValue) {
            KeyedValue other = (KeyedValue) obj;
            if (EqualityUtils.areEqual(this.first, other.getFirst()) && EqualityUtils.areEqual(this.second, other.getSecond())) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.first;
        // Null parts hash as 0; part hashes 1 and 2 give 1 * 31 + 2 = 33.
        int hashCode = obj != null ? obj.hashCode() : 0;
        Object obj2 = this.second;
        return (hashCode * 31) + (obj2 != null ? obj2.hashCode() : 0);
    }
}
