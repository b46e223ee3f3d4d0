/*
 * Immutable row pairing a CategoryKind group with a category count and a channel count, with value
 * equality, hashing and a text form over all three fields.
 */
package unnamed;

public final class GroupRow {
    public final CategoryKind group;
    public final int categoryCount;
    public final int channelCount;

    public GroupRow(CategoryKind group, int categoryCount, int channelCount) {
        // getClass() on group throws NullPointerException when it is null, so every row has a
        // group.
        group.getClass();
        this.group = group;
        this.categoryCount = categoryCount;
        this.channelCount = channelCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupRow)) {
            return false;
        }
        GroupRow groupRow = (GroupRow) obj;
        // Groups are compared by reference, not by equals.
        if (this.group != groupRow.group) {
            return false;
        }
        if (this.categoryCount != groupRow.categoryCount) {
            return false;
        }
        return this.channelCount == groupRow.channelCount;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier chain: group hash, then categoryCount, then channelCount. For
        // example, a group hash of 1 with counts 2 and 3 gives (1*31+2)*31+3 = 1026.
        return (((this.group.hashCode() * 31) + this.categoryCount) * 31) + this.channelCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupRow(group=");
        sb.append(this.group);
        sb.append(", categoryCount=");
        sb.append(this.categoryCount);
        sb.append(", channelCount=");
        return LayoutUtils.appendIntString(sb, this.channelCount, ")");
    }
}
