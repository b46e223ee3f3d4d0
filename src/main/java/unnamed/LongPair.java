/*
 * Stores an immutable pair of longs. Equality compares first through OffsetCompanion.equalsValue
 * and second with ==.
 */
package unnamed;

public final class LongPair {
    public static final LongPairCompanion Companion = new LongPairCompanion();
    public final long first;
    public final long second;

    static {
        // Touching both companions forces their classes to initialise when LongPair loads.
        OffsetCompanion.Companion.getClass();
        DurationSpan.Companion.getClass();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LongPair) {
            LongPair longPair2 = (LongPair) object;
            long l2 = longPair2.first;
            if (OffsetCompanion.equalsValue(this.first, l2)) {
                return this.second == longPair2.second;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.first;
        long l2 = this.second;
        // Each long hashes as its two 32-bit halves XORed, like Long.hashCode, with first
        // multiplied by 31.
        return (int) (l2 >>> 32 ^ l2) + (int) (l ^ l >>> 32) * 31;
    }

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
