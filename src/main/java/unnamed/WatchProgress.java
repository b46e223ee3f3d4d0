/*
 * Immutable record of how far a profile got in an item: position and duration in milliseconds, an
 * update time and an optional series id. progressFraction turns these into a ratio from 0 to 1,
 * and isCompleted and isInProgress test that ratio against fixed cut-offs. equals, hashCode and
 * toString cover all seven fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
public final class WatchProgress {

    public final String itemId;
    public final long profileId;
    public final ItemType kind;
    public final long positionMs;
    public final long durationMs;
    public final long updatedAt;
    public final String seriesId;

    public WatchProgress(final String itemId, final long profileId, final ItemType kind, final long positionMs, final long durationMs, final long updatedAt, final String seriesId) {
        // itemId and kind must not be null, but seriesId may be.
        itemId.getClass();
        kind.getClass();
        this.itemId = itemId;
        this.profileId = profileId;
        this.kind = kind;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAt = updatedAt;
        this.seriesId = seriesId;
    }

    /**
     * Bit 0x1 of n keeps the original itemId and bit 0x40 keeps the original seriesId; when a bit
     * is clear, the passed itemId or s is used instead. Every other field is always copied.
     * Example: n = 0x40 with a new itemId changes only the item id.
     */
    public static WatchProgress copy(final WatchProgress watchProgress, String itemId, final String s, final int n) {
        if ((n & 0x1) != 0x0) {
            itemId = watchProgress.itemId;
        }
        final long profileId = watchProgress.profileId;
        final ItemType kind = watchProgress.kind;
        final long positionMs = watchProgress.positionMs;
        final long durationMs = watchProgress.durationMs;
        final long updatedAt = watchProgress.updatedAt;
        final String seriesId = (n & 0x40) != 0x0 ? watchProgress.seriesId : s;
        itemId.getClass();
        kind.getClass();
        return new WatchProgress(itemId, profileId, kind, positionMs, durationMs, updatedAt, seriesId);
    }

    public final float progressFraction() {
        final long durationMs = this.durationMs;
        // A duration of zero or less gives 0 instead of dividing by it.
        if (durationMs <= 0L) {
            return 0.0f;
        }
        // Example: 45000 ms of 60000 gives 0.75. A position past the end, such as 70000, is
        // clamped to 1.
        return CursorUtil.clamp((float) this.positionMs / durationMs, 0.0f, 1.0f);
    }

    public final boolean isCompleted() {
        // Example: 55200 ms of 60000 is 0.92, which counts as completed.
        return this.progressFraction() >= 0.92f;
    }

    public final boolean isInProgress() {
        final float progressFraction = this.progressFraction();
        // Both bounds are inclusive, so a fraction of exactly 0.92 is both completed and in
        // progress. A fraction under 0.01, such as 500 ms of 60000, is neither.
        return 0.01f <= progressFraction && progressFraction <= 0.92f;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WatchProgress)) {
            return false;
        }
        final WatchProgress watchProgress = (WatchProgress) other;
        // Fields are checked in declaration order, with kind compared by ==.
        if (!UiHelpers.equalsNullable((Object) this.itemId, (Object) watchProgress.itemId)) {
            return false;
        }
        if (this.profileId != watchProgress.profileId) {
            return false;
        }
        if (this.kind != watchProgress.kind) {
            return false;
        }
        if (this.positionMs != watchProgress.positionMs) {
            return false;
        }
        if (this.durationMs != watchProgress.durationMs) {
            return false;
        }
        if (this.updatedAt != watchProgress.updatedAt) {
            return false;
        }
        return UiHelpers.equalsNullable((Object) this.seriesId, (Object) watchProgress.seriesId);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.itemId.hashCode() * 31;
        final long profileId = this.profileId;
        // Each long is folded to an int by XORing its high and low halves. The fields are then
        // chained with factor 31 in the order equals checks them, and a null seriesId adds 0.
        final int n = (this.kind.hashCode() + (hashCode + (int) (profileId ^ profileId >>> 32)) * 31) * 31;
        final long positionMs = this.positionMs;
        final long durationMs = this.durationMs;
        final long updatedAt = this.updatedAt;
        final String seriesId = this.seriesId;
        int hashCode2 = 0;
        if (seriesId != null) {
            hashCode2 = seriesId.hashCode();
        }
        return (((n + (int) (positionMs ^ positionMs >>> 32)) * 31 + (int) (durationMs ^ durationMs >>> 32)) * 31 + (int) (updatedAt >>> 32 ^ updatedAt)) * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WatchProgress(itemId=");
        ((StringBuilder)sb).append(this.itemId);
        ((StringBuilder)sb).append(", profileId=");
        ((StringBuilder)sb).append(this.profileId);
        ((StringBuilder)sb).append(", kind=");
        ((StringBuilder)sb).append(this.kind);
        ((StringBuilder)sb).append(", positionMs=");
        ((StringBuilder)sb).append(this.positionMs);
        ((StringBuilder)sb).append(", durationMs=").append(this.durationMs).append(", updatedAt=");
        ((StringBuilder)sb).append(this.updatedAt);
        ((StringBuilder)sb).append(", seriesId=");
        ((StringBuilder)sb).append(this.seriesId);
        ((StringBuilder)sb).append(")");
        return ((StringBuilder)sb).toString();
    }
}
