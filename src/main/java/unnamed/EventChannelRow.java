/*
 * Value record for one channel row with six string fields, compared, hashed and printed field by
 * field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EventChannelRow {

    public final String categoryId;

    public final String id;

    public final String epgChannelId;

    public final String eventKey;

    public final String groupTitle;

    public final String name;

    public EventChannelRow(String id, String name, String epgChannelId, String eventKey, String categoryId, String groupTitle) {
        // Only id and name are null-checked here, throwing NullPointerException; epgChannelId,
        // eventKey, categoryId and groupTitle may be null.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
        this.epgChannelId = epgChannelId;
        this.eventKey = eventKey;
        this.categoryId = categoryId;
        this.groupTitle = groupTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventChannelRow)) {
            return false;
        }
        EventChannelRow eventChannelRow = (EventChannelRow) obj;
        // Fields are compared in constructor-argument order, stopping at the first difference;
        // Intrinsics.areEqual lets two nulls match.
        if (!Intrinsics.areEqual(this.id, eventChannelRow.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, eventChannelRow.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgChannelId, eventChannelRow.epgChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventKey, eventChannelRow.eventKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, eventChannelRow.categoryId)) {
            return false;
        }
        return Intrinsics.areEqual(this.groupTitle, eventChannelRow.groupTitle);
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, combined with name via hashWithString. Each further
        // field adds its hash (0 for null), and the running total is multiplied by 31 before the
        // next, so equal rows hash equally.
        int iHashWithString = DatabaseOpsKt.hashWithString(this.id.hashCode() * 31, 31, this.name);
        String str = this.epgChannelId;
        int iHashCode = (iHashWithString + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.eventKey;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.categoryId;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.groupTitle;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text of the form EventChannelRow(id=…, name=…, epgChannelId=…, eventKey=…,
        // categoryId=…, groupTitle=…), appended across three helper calls on one StringBuilder.
        StringBuilder sbConcatFive = LayoutUtils.concatFive("EventChannelRow(id=", this.id, ", name=", this.name, ", epgChannelId=");
        DatabaseOpsKt.appendFour(sbConcatFive, this.epgChannelId, ", eventKey=", this.eventKey, ", categoryId=");
        return LayoutUtils.appendFour(sbConcatFive, this.categoryId, ", groupTitle=", this.groupTitle, ")");
    }
}
