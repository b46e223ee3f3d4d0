/*
 * Immutable record for one scheduled programme on a channel, with equals, hashCode and toString
 * built over its fields. Its helpers place a moment in time against the programme's start and end,
 * all times being plain longs. getStartTime and getEndTime only expose startAt and endAt.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
public final class Programme {
    public final long programmeId;
    public final String channelEpgId;
    public final String title;
    public final String subTitle;
    public final String description;
    public final long startAt;
    public final long endAt;
    public final String category;
    public final String iconUrl;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final boolean isNew;
    public final String rating;
    public final boolean hasArchive;

    /** {@link #startAt} under the name scheduleRecording reads. */
    public final long getStartTime() {
        return startAt;
    }

    /** {@link #endAt} under the name scheduleRecording reads. */
    public final long getEndTime() {
        return endAt;
    }

    public Programme(long programmeId, String channelEpgId, String title, String subTitle,
                     String description, long startAt, long endAt, String category,
                     String iconUrl, Integer seasonNumber, Integer episodeNumber,
                     boolean isNew, String rating, boolean hasArchive) {
        // channelEpgId and title must be non-null and are hashed without null checks; the other
        // reference fields are hashed null-safely.
        Objects.requireNonNull(channelEpgId);
        Objects.requireNonNull(title);
        this.programmeId = programmeId;
        this.channelEpgId = channelEpgId;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.startAt = startAt;
        this.endAt = endAt;
        this.category = category;
        this.iconUrl = iconUrl;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.isNew = isNew;
        this.rating = rating;
        this.hasArchive = hasArchive;
    }

    /**
     * The result is never negative: if endAt precedes startAt the duration is 0, so start 5000 and
     * end 3000 give 0 rather than -2000.
     */
    public final long getDurationMillis() {
        long result = endAt - startAt;
        if (result < 0L) {
            return 0L;
        } else {
            return result;
        }
    }

    /**
     * The window is half-open, start inclusive and end exclusive. With start 1000 and end 2000 the
     * moment 2000 is not airing, so two back-to-back programmes do not both match.
     */
    public final boolean isAiringAt(long epochMillis) {
        return startAt <= epochMillis && epochMillis < endAt;
    }

    public final float progressAt(long epochMillis) {
        // A zero or inverted duration returns 0 at once, which also avoids dividing by zero.
        if (getDurationMillis() <= 0L) {
            return 0.0F;
        }
        // Elapsed time over duration is passed to CursorUtil.clamp with bounds 0 and 1. For
        // example, start 1000, end 3000 and moment 2000 give 1000 / 2000 = 0.5.
        return CursorUtil.clamp(((float) (epochMillis - startAt)) / (float) getDurationMillis(), 0.0F, 1.0F);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Programme)) {
            return false;
        }
        Programme p = (Programme) other;
        // Compares every field, longs and booleans directly and references through
        // UiHelpers.equalsNullable, so two programmes with the same id but different details are
        // unequal.
        if (programmeId == p.programmeId
                && UiHelpers.equalsNullable(channelEpgId, p.channelEpgId)
                && UiHelpers.equalsNullable(title, p.title)
                && UiHelpers.equalsNullable(subTitle, p.subTitle)
                && UiHelpers.equalsNullable(description, p.description)
                && startAt == p.startAt
                && endAt == p.endAt
                && UiHelpers.equalsNullable(category, p.category)
                && UiHelpers.equalsNullable(iconUrl, p.iconUrl)
                && UiHelpers.equalsNullable(seasonNumber, p.seasonNumber)
                && UiHelpers.equalsNullable(episodeNumber, p.episodeNumber)
                && isNew == p.isNew
                && UiHelpers.equalsNullable(rating, p.rating)
                && hasArchive == p.hasArchive) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each long is folded by XORing its high and low halves before the multiply-by-31 chain.
        int result = (int) (programmeId ^ (programmeId >>> 32));
        result = result * 31 + channelEpgId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + (subTitle == null ? 0 : subTitle.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (int) (startAt ^ (startAt >>> 32));
        result = result * 31 + (int) (endAt ^ (endAt >>> 32));
        result = result * 31 + (category == null ? 0 : category.hashCode());
        result = result * 31 + (iconUrl == null ? 0 : iconUrl.hashCode());
        result = result * 31 + (seasonNumber == null ? 0 : seasonNumber.hashCode());
        result = result * 31 + (episodeNumber == null ? 0 : episodeNumber.hashCode());
        result = result * 31 + (isNew ? 1231 : 1237);
        // A constant false term (1237) sits between isNew and rating, the same value toString
        // prints for isLive, so it adds the same amount for every instance.
        result = result * 31 + (false ? 1231 : 1237);
        result = result * 31 + (rating == null ? 0 : rating.hashCode());
        return result * 31 + (hasArchive ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Programme(id=").append(programmeId).append(", channelEpgId=").append(channelEpgId);
        sb.append(", title=").append(title).append(", subTitle=").append(subTitle);
        sb.append(", description=").append(description);
        sb.append(", startAt=").append(startAt);
        sb.append(", endAt=").append(endAt);
        sb.append(", category=").append(category).append(", iconUrl=").append(iconUrl);
        sb.append(", seasonNumber=").append(seasonNumber);
        sb.append(", episodeNumber=").append(episodeNumber);
        sb.append(", isNew=").append(isNew);
        // isLive is printed as a fixed false, not read from a field.
        sb.append(", isLive=").append(false);
        sb.append(", rating=").append(rating);
        sb.append(", hasArchive=").append(hasArchive);
        sb.append(")");
        return sb.toString();
    }
}
