/*
 * Immutable value object describing one catch-up entry: channel id, title, programme start,
 * duration in minutes and resume position in milliseconds. Equality, hashing and the text form all
 * cover every one of the five fields.
 */
package unnamed;

public final class CatchUpItem implements ChannelLinkRequest {
    public final String channelId;
    public final String title;
    public final long programmeStartAt;
    public final int durationMinutes;
    public final long resumePositionMs;

    /**
     * The long programme start comes first in the parameter list but is stored alongside the
     * others unchanged. No null checks are made on the two strings.
     */
    public CatchUpItem(long programmeStartAt, String channelId, String title, int durationMinutes, long resumePositionMs) {
        this.channelId = channelId;
        this.title = title;
        this.programmeStartAt = programmeStartAt;
        this.durationMinutes = durationMinutes;
        this.resumePositionMs = resumePositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchUpItem)) {
            return false;
        }
        CatchUpItem catchUp = (CatchUpItem) obj;
        // Calls equals on channelId and title directly, so a null in either field throws
        // NullPointerException here.
        return this.channelId.equals(catchUp.channelId) && this.title.equals(catchUp.title) && this.programmeStartAt == catchUp.programmeStartAt && this.durationMinutes == catchUp.durationMinutes && this.resumePositionMs == catchUp.resumePositionMs;
    }

    @Override // unnamed.ChannelLinkRequest
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // The hash starts from channelId times 31 and mixes in the title. Each long is folded as j
        // ^ (j >>> 32), the same as Long.hashCode, and each step is multiplied by 31.
        int iCustomHashCodeString = DatabaseOpsKt.hashWithString(this.channelId.hashCode() * 31, 31, this.title);
        long j = this.programmeStartAt;
        int i = (((iCustomHashCodeString + ((int) (j ^ (j >>> 32)))) * 31) + this.durationMinutes) * 31;
        long j2 = this.resumePositionMs;
        return i + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        String str = this.channelId;
        String str2 = this.title;
        // LayoutUtils.concatFive builds the first five pieces, up to the programmeStartAt label.
        // The numeric fields are then appended one by one.
        StringBuilder sbConcatFive = LayoutUtils.concatFive("CatchUp(channelId=", str, ", title=", str2, ", programmeStartAt=");
        sbConcatFive.append(this.programmeStartAt);
        sbConcatFive.append(", durationMinutes=");
        sbConcatFive.append(this.durationMinutes);
        sbConcatFive.append(", resumePositionMs=");
        sbConcatFive.append(this.resumePositionMs);
        sbConcatFive.append(")");
        return sbConcatFive.toString();
    }
}
