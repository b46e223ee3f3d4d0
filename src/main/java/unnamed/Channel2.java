/*
 * Immutable record for one channel: identity (id, source, stream), display data, guide id,
 * playback url, archive depth, adult and favorite flags, ordering, and variant and event grouping
 * keys. equals compares every field, and hashCode mixes the same fields in the same order with the
 * usual multiply-by-31 scheme, so equal instances always hash alike. toString prints every field
 * under the label "Channel(".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Channel2 {
    public final String id;
    public final long sourceId;
    public final String streamId;
    public final String name;
    /**
     * Nullable; hashCode counts a null number as 0.
     */
    public final Integer number;
    public final String logoUrl;
    public final String categoryId;
    public final String groupTitle;
    public final String country;
    public final String epgChannelId;
    public final String url;
    /**
     * Days of archive kept; hasArchive is true only for values above 0, so 0 or a negative count
     * means no archive.
     */
    public final int archiveDays;
    public final boolean isAdult;
    public final boolean isFavorite;
    public final int sortOrder;
    public final long addedAt;
    /**
     * Nullable; compared with areEqual and hashed as 0 when null.
     */
    public final Long eventStartAt;
    public final String variantKey;
    /**
     * Mixed into hashCode right after variantKey, so two channels differing only in rank compare
     * unequal.
     */
    public final int variantRank;
    public final String eventKey;

    public Channel2(String id, long sourceId, String streamId, String name, Integer number, String logoUrl, String categoryId, String groupTitle, String country, String epgChannelId, String url, int archiveDays, boolean isAdult, boolean isFavorite, int sortOrder, long addedAt, Long eventStartAt, String variantKey, int variantRank, String eventKey) {
        this.id = id;
        this.sourceId = sourceId;
        this.streamId = streamId;
        this.name = name;
        this.number = number;
        this.logoUrl = logoUrl;
        this.categoryId = categoryId;
        this.groupTitle = groupTitle;
        this.country = country;
        this.epgChannelId = epgChannelId;
        this.url = url;
        this.archiveDays = archiveDays;
        this.isAdult = isAdult;
        this.isFavorite = isFavorite;
        this.sortOrder = sortOrder;
        this.addedAt = addedAt;
        this.eventStartAt = eventStartAt;
        this.variantKey = variantKey;
        this.variantRank = variantRank;
        this.eventKey = eventKey;
    }

    public final boolean hasArchive() {
        return this.archiveDays > 0;
    }

    /** [epgChannelId] under the name ProgrammeGroupingContinuation reads. */
    public final String getEpgId() {
        return this.epgChannelId;
    }

    /** The key this channel's programmes are listed under: its guide id, else its own id. */
    public final String asReference() {
        return this.epgChannelId != null && !this.epgChannelId.isEmpty() ? this.epgChannelId : this.id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel2)) {
            return false;
        }
        Channel2 channel2 = (Channel2) obj;
        // Object fields go through areEqual, which treats two nulls as equal, and primitive fields
        // compare with ==; any one mismatch gives false.
        if (Intrinsics.areEqual(this.id, channel2.id) && this.sourceId == channel2.sourceId && Intrinsics.areEqual(this.streamId, channel2.streamId) && Intrinsics.areEqual(this.name, channel2.name) && Intrinsics.areEqual(this.number, channel2.number) && Intrinsics.areEqual(this.logoUrl, channel2.logoUrl) && Intrinsics.areEqual(this.categoryId, channel2.categoryId) && Intrinsics.areEqual(this.groupTitle, channel2.groupTitle) && Intrinsics.areEqual(this.country, channel2.country) && Intrinsics.areEqual(this.epgChannelId, channel2.epgChannelId) && Intrinsics.areEqual(this.url, channel2.url) && this.archiveDays == channel2.archiveDays && this.isAdult == channel2.isAdult && this.isFavorite == channel2.isFavorite && this.sortOrder == channel2.sortOrder && this.addedAt == channel2.addedAt && Intrinsics.areEqual(this.eventStartAt, channel2.eventStartAt) && Intrinsics.areEqual(this.variantKey, channel2.variantKey) && this.variantRank == channel2.variantRank && Intrinsics.areEqual(this.eventKey, channel2.eventKey)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // id, streamId and name are hashed without a null check, so they must be non-null for
        // hashCode to succeed; every other object field adds 0 when null.
        int idHash = this.id.hashCode() * 31;
        long sourceId = this.sourceId;
        // The long is folded into an int as (v ^ (v >>> 32)), the same as Long.hashCode; sourceId
        // 1 contributes 1, and 2^32 also contributes 1.
        int nameHash = ((((idHash + ((int) (sourceId ^ (sourceId >>> 32)))) * 31 + this.streamId.hashCode()) * 31) + this.name.hashCode()) * 31;
        Integer number = this.number;
        int numberHash = (nameHash + (number == null ? 0 : number.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        int logoHash = (numberHash + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        String categoryId = this.categoryId;
        int categoryHash = (logoHash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String groupTitle = this.groupTitle;
        int groupHash = (categoryHash + (groupTitle == null ? 0 : groupTitle.hashCode())) * 31;
        String country = this.country;
        int countryHash = (groupHash + (country == null ? 0 : country.hashCode())) * 31;
        String epgChannelId = this.epgChannelId;
        int epgHash = (countryHash + (epgChannelId == null ? 0 : epgChannelId.hashCode())) * 31;
        String url = this.url;
        // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does; archiveDays and
        // sortOrder are added as plain ints.
        int flagsHash = (((((epgHash + (url == null ? 0 : url.hashCode())) * 31 + this.archiveDays) * 31 + (this.isAdult ? 1231 : 1237)) * 31 + (this.isFavorite ? 1231 : 1237)) * 31 + this.sortOrder) * 31;
        long addedAt = this.addedAt;
        Long eventStartAt = this.eventStartAt;
        // addedAt is folded the same way as sourceId before eventStartAt is mixed in.
        int timeHash = ((flagsHash + ((int) ((addedAt >>> 32) ^ addedAt))) * 31 + (eventStartAt == null ? 0 : eventStartAt.hashCode())) * 31;
        String variantKey = this.variantKey;
        int variantHash = ((timeHash + (variantKey == null ? 0 : variantKey.hashCode())) * 31 + this.variantRank) * 31;
        String eventKey = this.eventKey;
        return variantHash + (eventKey != null ? eventKey.hashCode() : 0);
    }

    public final String toString() {
        // The label reads "Channel(", not the class name, so log searches should use that prefix.
        StringBuilder sb = new StringBuilder("Channel(id=");
        sb.append(this.id);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", streamId=");
        sb.append(this.streamId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", groupTitle=");
        sb.append(this.groupTitle);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", epgChannelId=");
        sb.append(this.epgChannelId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", archiveDays=");
        sb.append(this.archiveDays);
        sb.append(", isAdult=");
        sb.append(this.isAdult);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", addedAt=");
        sb.append(this.addedAt);
        sb.append(", eventStartAt=");
        sb.append(this.eventStartAt);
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
