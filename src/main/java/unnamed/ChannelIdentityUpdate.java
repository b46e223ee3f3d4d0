/*
 * Immutable value naming a channel by id, with an optional variant key and rank and an optional
 * event key. Two instances are equal when all four fields match, with nulls compared through
 * UiHelpers.equalsNullable. The hash uses the 31-multiplier pattern, with a null field counting as
 * 0. Note that the constructor takes the rank first, then the id, variant key and event key.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class ChannelIdentityUpdate {
    public final String channelId;
    public final String variantKey;
    public final int variantRank;
    public final String eventKey;

    public ChannelIdentityUpdate(int i, String str, String str2, String str3) {
        // Only the channel id is null-checked, and hashCode relies on it being non-null; the
        // variant and event keys may be null.
        str.getClass();
        this.channelId = str;
        this.variantKey = str2;
        this.variantRank = i;
        this.eventKey = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelIdentityUpdate)) {
            return false;
        }
        ChannelIdentityUpdate channelIdentityUpdate = (ChannelIdentityUpdate) obj;
        return UiHelpers.equalsNullable(this.channelId, channelIdentityUpdate.channelId) && UiHelpers.equalsNullable(this.variantKey, channelIdentityUpdate.variantKey) && this.variantRank == channelIdentityUpdate.variantRank && UiHelpers.equalsNullable(this.eventKey, channelIdentityUpdate.eventKey);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelId.hashCode() * 31;
        String str = this.variantKey;
        int i = 0;
        // Computes ((id*31 + variantKey)*31 + rank)*31; the event key hash is added last, with
        // null contributing 0.
        int m = ((hashCode + (str == null ? 0 : str.hashCode())) * 31 + this.variantRank) * 31;
        String str2 = this.eventKey;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return m + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelIdentityUpdate(id=");
        sb.append(this.channelId);
        sb.append(", variantKey=");
        sb.append(this.variantKey);
        sb.append(", variantRank=");
        sb.append(this.variantRank);
        sb.append(", eventKey=");
        sb.append(this.eventKey);
        sb.append(")");
        return sb.toString();
    }
}
