/*
 * Value type whose equals, hashCode and toString cover all five fields, in the manner of a data
 * class.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
/** Immutable report of one playback session. */
public final class PlaybackReport {
    public final String itemId;
    public final boolean reachedPlayback;
    public final boolean endedByViewer;
    public final long watchedMs;
    public final String failureReason;

    public PlaybackReport(String itemId, boolean reachedPlayback, boolean endedByViewer, long watchedMs, String failureReason) {
        // A null itemId is rejected with NullPointerException. failureReason may be null and is
        // null-checked in hashCode, where a null contributes 0.
        itemId.getClass();
        this.itemId = itemId;
        this.reachedPlayback = reachedPlayback;
        this.endedByViewer = endedByViewer;
        this.watchedMs = watchedMs;
        this.failureReason = failureReason;
    }


    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PlaybackReport) {
                PlaybackReport t = (PlaybackReport) object;
                // Compares every field; the two strings go through equalsNullable and the
                // primitives through ==.
                if (UiHelpers.equalsNullable(this.itemId, t.itemId) && this.reachedPlayback == t.reachedPlayback && this.endedByViewer == t.endedByViewer && this.watchedMs == t.watchedMs && UiHelpers.equalsNullable(this.failureReason, t.failureReason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and the booleans count as
        // 1231 for true and 1237 for false.
        int i = (this.itemId.hashCode() * 31 + (this.reachedPlayback ? 1231 : 1237)) * 31 + (this.endedByViewer ? 1231 : 1237);
        int i2 = i * 31;
        long i3 = this.watchedMs;

        // Folds the long into an int by XORing its high and low halves. For example, watchedMs
        // 4294967301 (2^32 + 5) gives 1 XOR 5 = 4.
        int i4 = (i2 + (int) (i3 ^ (i3 >>> 32))) * 31;
        String str = this.failureReason;
        return i4 + (str == null ? 0 : str.hashCode());
    }


    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackReport(itemId=");
        sb.append(this.itemId);
        sb.append(", reachedPlayback=");
        sb.append(this.reachedPlayback);
        sb.append(", endedByViewer=");
        sb.append(this.endedByViewer);
        sb.append(", watchedMs=");
        sb.append(this.watchedMs);
        String failureReason = this.failureReason;

        return DatabaseOpsKt.appendThreeAndBuild(sb, ", failureReason=", failureReason, ")");
    }
}
