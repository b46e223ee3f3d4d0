/*
 * Progress range descriptor that wraps a RangeValue. The current value is fixed at 0.0 and steps
 * at 0, so equality depends only on the range, while hashCode and toString still include those
 * constants. DEFAULT wraps a newly built RangeValue.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public static final ProgressCompanion Companion = new ProgressCompanion();
    public static final ProgressBarRangeInfo DEFAULT;
    public final RangeValue range;

    static {
        RangeValue range = new RangeValue();
        DEFAULT = new ProgressBarRangeInfo(range);
    }

    public ProgressBarRangeInfo(RangeValue rangeValue) {
        this.range = rangeValue;
        if (Float.isNaN(0.0f)) {
            Logger2.error("current must not be NaN");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ProgressBarRangeInfo) && this.range.equals(((ProgressBarRangeInfo) obj).range)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0.0f) is 0, so the result reduces to range.hashCode() * 31; for example,
        // a range hash of 5 gives 155.
        return ((Float.floatToIntBits(0.0f) * 31) + this.range.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
