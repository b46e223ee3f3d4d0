/*
 * Wraps one packed long. equality, hashCode and toString all depend only on that long.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;
    public static final IndirectPointerEventDataCompanion Companion = new IndirectPointerEventDataCompanion();

    @Override
    public final String toString() {
        long value = this.packedValue;
        return "IndirectPointerEventData(packedValue=" + value + ")";
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // Folds the high 32 bits into the low 32 bits. For example, 0x100000002 gives 1 ^ 2 = 3.
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final boolean equals(Object other) {
        // A null or a different type fails instanceof, so it compares unequal.
        if (other instanceof IndirectPointerEventData) {
            long otherValue = ((IndirectPointerEventData) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    public IndirectPointerEventData(long packedValue) {

        this.packedValue = packedValue;
    }
}
