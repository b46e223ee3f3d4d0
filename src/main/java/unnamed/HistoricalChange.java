/*
 * Immutable snapshot of a timestamp, a position, a scale factor, a pan offset and one extra value;
 * toString formats position and pan offset through LongHolder and leaves out extra.
 */
package unnamed;

public final class HistoricalChange {
    public final long extra;
    public final long panOffset;
    public final long position;
    public final float scaleFactor;
    public final long uptimeMillis;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long extra) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        LongHolder.Companion.getClass();
        this.extra = extra;
    }

    @Override
    public final String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + LongHolder.format(this.position) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + LongHolder.format(this.panOffset) + ")";
    }
}
