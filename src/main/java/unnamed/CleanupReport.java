/*
 * Immutable value holding the figures of one cleanup run: stored bytes before and after, how many
 * descriptions were cleared and health entries pruned, and whether the store was compacted.
 * Equality covers all five fields, hashCode mixes them with a 31 multiplier, and toString prints
 * them in a Report(...) form.
 */
package unnamed;

public final class CleanupReport {

    public final int descriptionsCleared;

    public final boolean compacted;

    public final long bytesBefore;

    public final long bytesAfter;

    public final int healthPruned;

    /**
     * Arguments come in a different order from the fields (bytes before, descriptions, health,
     * bytes after, compacted), so positional callers must follow this signature.
     */
    public CleanupReport(long bytesBefore, int descriptionsCleared, int healthPruned, long bytesAfter, boolean compacted) {
        this.descriptionsCleared = descriptionsCleared;
        this.compacted = compacted;
        this.bytesBefore = bytesBefore;
        this.bytesAfter = bytesAfter;
        this.healthPruned = healthPruned;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanupReport)) {
            return false;
        }
        CleanupReport cleanupReport = (CleanupReport) obj;
        if (this.descriptionsCleared != cleanupReport.descriptionsCleared || this.compacted != cleanupReport.compacted || this.bytesBefore != cleanupReport.bytesBefore || this.bytesAfter != cleanupReport.bytesAfter || this.healthPruned != cleanupReport.healthPruned) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans fold in as 1231 or 1237 and longs as high word XOR low word; for example, 2
        // descriptions cleared with compaction starts at 2*31+1231 = 1293.
        int hash = (this.descriptionsCleared * 31) + (this.compacted ? 1231 : 1237);
        long before = this.bytesBefore;
        int hash2 = ((hash * 31) + ((int) (before ^ (before >>> 32)))) * 31;
        long after = this.bytesAfter;
        return ((hash2 + ((int) ((after >>> 32) ^ after))) * 31) + this.healthPruned;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Report(descriptionsCleared=");
        sb.append(this.descriptionsCleared);
        sb.append(", compacted=");
        sb.append(this.compacted);
        sb.append(", bytesBefore=");
        sb.append(this.bytesBefore);
        StringBuilders.appendLong(sb, ", bytesAfter=", this.bytesAfter, ", healthPruned=");
        return sb.append(this.healthPruned).append(")").toString();
    }
}
