/*
 * Holds one favourite as an immutable value: its id, kind, texts, image links, optional rating,
 * year, channel number and flag, plus its sort position and add time. The constructor rejects a
 * null id or title and lets a bit mask replace five optional arguments with null. equals and
 * hashCode both cover all thirteen fields in the same order, so two items that are equal also hash
 * alike. toString prints every field in declaration order.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class FavoriteItem {
    public final String id;
    public final ItemType kind;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String backdropUrl;
    public final String plot;
    public final Float rating;
    public final Integer year;
    public final Integer channelNumber;
    public final String countryFlag;
    public final int sortOrder;
    public final long addedAt;

    public FavoriteItem(String id, ItemType kind, String title, String subtitle, String imageUrl, String backdropUrl, String plot, Float rating, Integer year, Integer channelNumber, String countryFlag, int sortOrder, long addedAt, int defaultsMask) {
        String backdropUrlValue;
        Float ratingValue;
        Integer yearValue;
        Integer channelNumberValue;
        String countryFlagValue;
        // Only id and title are checked for null here; the other references are stored as passed
        // unless a mask bit replaces them.
        id.getClass();
        title.getClass();
        // Bits set in defaultsMask make the matching optional argument fall back to null
        if ((defaultsMask & 32) != 0) {
            backdropUrlValue = null;
        } else {
            backdropUrlValue = backdropUrl;
        }
        if ((defaultsMask & 128) != 0) {
            ratingValue = null;
        } else {
            ratingValue = rating;
        }
        if ((defaultsMask & 256) != 0) {
            yearValue = null;
        } else {
            yearValue = year;
        }
        if ((defaultsMask & 512) != 0) {
            channelNumberValue = null;
        } else {
            channelNumberValue = channelNumber;
        }
        if ((defaultsMask & 1024) != 0) {
            countryFlagValue = null;
        } else {
            countryFlagValue = countryFlag;
        }
        // Mask bits other than 32, 128, 256, 512 and 1024 change nothing. For example, mask 288
        // (32 + 256) nulls backdropUrl and year, and every other argument is kept as passed.
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.backdropUrl = backdropUrlValue;
        this.plot = plot;
        this.rating = ratingValue;
        this.year = yearValue;
        this.channelNumber = channelNumberValue;
        this.countryFlag = countryFlagValue;
        this.sortOrder = sortOrder;
        this.addedAt = addedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FavoriteItem) {
            FavoriteItem favoriteItem = (FavoriteItem) obj;
            // kind is compared by reference and sortOrder and addedAt with ==. Every other field
            // goes through UiHelpers.equalsNullable, and one mismatch is enough to return false.
            if (UiHelpers.equalsNullable(this.id, favoriteItem.id) && this.kind == favoriteItem.kind && UiHelpers.equalsNullable(this.title, favoriteItem.title) && UiHelpers.equalsNullable(this.subtitle, favoriteItem.subtitle) && UiHelpers.equalsNullable(this.imageUrl, favoriteItem.imageUrl) && UiHelpers.equalsNullable(this.backdropUrl, favoriteItem.backdropUrl) && UiHelpers.equalsNullable(this.plot, favoriteItem.plot) && UiHelpers.equalsNullable(this.rating, favoriteItem.rating) && UiHelpers.equalsNullable(this.year, favoriteItem.year) && UiHelpers.equalsNullable(this.channelNumber, favoriteItem.channelNumber) && UiHelpers.equalsNullable(this.countryFlag, favoriteItem.countryFlag) && this.sortOrder == favoriteItem.sortOrder && this.addedAt == favoriteItem.addedAt) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int imageUrlHash;
        int backdropUrlHash;
        int plotHash;
        int ratingHash;
        int yearHash;
        int channelNumberHash;
        int countryFlagHash;
        // id and kind are hashed without null checks, while each optional field below adds 0 when
        // it is null.
        int prefixHash = ((this.id.hashCode() * 31) + this.kind.hashCode()) * 31;
        int withTitle = DatabaseOps.hashWithString(prefixHash, 31, this.title);
        String subtitle = this.subtitle;
        // Each step adds a field's hash and multiplies by 31, so the fields' order changes the
        // result.
        int withSubtitle = (withTitle + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl == null) {
            imageUrlHash = 0;
        } else {
            imageUrlHash = imageUrl.hashCode();
        }
        int withImageUrl = (withSubtitle + imageUrlHash) * 31;
        String backdropUrl = this.backdropUrl;
        if (backdropUrl == null) {
            backdropUrlHash = 0;
        } else {
            backdropUrlHash = backdropUrl.hashCode();
        }
        int withBackdropUrl = (withImageUrl + backdropUrlHash) * 31;
        String plot = this.plot;
        if (plot == null) {
            plotHash = 0;
        } else {
            plotHash = plot.hashCode();
        }
        int withPlot = (withBackdropUrl + plotHash) * 31;
        Float rating = this.rating;
        if (rating == null) {
            ratingHash = 0;
        } else {
            ratingHash = rating.hashCode();
        }
        int withRating = (withPlot + ratingHash) * 31;
        Integer year = this.year;
        if (year == null) {
            yearHash = 0;
        } else {
            yearHash = year.hashCode();
        }
        int withYear = (withRating + yearHash) * 31;
        Integer channelNumber = this.channelNumber;
        if (channelNumber == null) {
            channelNumberHash = 0;
        } else {
            channelNumberHash = channelNumber.hashCode();
        }
        int withChannelNumber = (withYear + channelNumberHash) * 31;
        String countryFlag = this.countryFlag;
        if (countryFlag == null) {
            countryFlagHash = 0;
        } else {
            countryFlagHash = countryFlag.hashCode();
        }
        // sortOrder is added as its raw int value, then the total is multiplied by 31 once more
        // before addedAt is folded in.
        int withSortOrder = (((withChannelNumber + countryFlagHash) * 31) + this.sortOrder) * 31;
        long addedAt = this.addedAt;
        // Folds the long into an int by xoring its high and low halves. For example, addedAt =
        // 4294967297 (high half 1, low half 1) contributes 0.
        return withSortOrder + ((int) (addedAt ^ (addedAt >>> 32)));
    }

    @Override
    public final String toString() {
        // The output has the form FavoriteItem(id=…, kind=…, …, addedAt=…), with null fields
        // printed as "null" by StringBuilder.
        StringBuilder sb = new StringBuilder("FavoriteItem(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", title=");
        DatabaseOps.appendPair(sb, this.title, ", subtitle=", this.subtitle, ", imageUrl=");
        DatabaseOps.appendPair(sb, this.imageUrl, ", backdropUrl=", this.backdropUrl, ", plot=");
        sb.append(this.plot);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", channelNumber=");
        sb.append(this.channelNumber);
        Object countryFlag = this.countryFlag;
        sb.append(", countryFlag=");
        sb.append(countryFlag);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", addedAt=");
        return BuilderUtils.appendLongAndClose(sb, this.addedAt, ")");
    }
}
