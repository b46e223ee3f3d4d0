/*
 * Immutable value record for one episode of a series. It holds identity fields, season and episode
 * numbers, descriptive text, media location and an optional air date and rating. The constructor
 * rejects null for id, seriesId, streamId, title and containerExtension, while the other
 * references may be null. equals, hashCode and toString each cover all fourteen fields in
 * declaration order, and seasonEpisodeTag formats the season and episode numbers into a short
 * label.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class Episode {
    public final String id;
    public final long sourceId;
    public final String seriesId;
    public final String streamId;
    public final int seasonNumber;
    public final int episodeNumber;
    public final String title;
    public final String plot;
    public final String stillUrl;
    public final int durationSeconds;
    public final String containerExtension;
    public final String url;
    public final Long airDate;
    public final Float rating;

    public Episode(
        String id, long sourceId, String seriesId, String streamId, 
        int seasonNumber, int episodeNumber, String title, String plot, 
        String stillUrl, int durationSeconds, String containerExtension, 
        String url, Long airDate, Float rating) {
        // getClass throws NullPointerException on a null argument, so construction fails before
        // any field is set; hashCode relies on id being non-null.
        id.getClass();
        seriesId.getClass();
        streamId.getClass();
        title.getClass();
        containerExtension.getClass();
        this.id = id;
        this.sourceId = sourceId;
        this.seriesId = seriesId;
        this.streamId = streamId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.title = title;
        this.plot = plot;
        this.stillUrl = stillUrl;
        this.durationSeconds = durationSeconds;
        this.containerExtension = containerExtension;
        this.url = url;
        this.airDate = airDate;
        this.rating = rating;
    }

    /**
     * Each number is padded on the left with zeros to at least two digits and never cut: season 3,
     * episode 12 gives S03E12, while season 123, episode 4 gives S123E04.
     */
    public final String seasonEpisodeTag() {
        String season = StringsKt.padStart(String.valueOf(this.seasonNumber), 2, '0');
        String episode = StringsKt.padStart(String.valueOf(this.episodeNumber), 2, '0');
        return "S" + season + "E" + episode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Episode)) return false;
        Episode that = (Episode) other;

        // Reference fields go through UiHelpers.equalsNullable and primitives through ==; any
        // single difference makes the episodes unequal.
        if (!UiHelpers.equalsNullable(this.id, that.id)) return false;
        if (this.sourceId != that.sourceId) return false;
        if (!UiHelpers.equalsNullable(this.seriesId, that.seriesId)) return false;
        if (!UiHelpers.equalsNullable(this.streamId, that.streamId)) return false;
        if (this.seasonNumber != that.seasonNumber) return false;
        if (this.episodeNumber != that.episodeNumber) return false;
        if (!UiHelpers.equalsNullable(this.title, that.title)) return false;
        if (!UiHelpers.equalsNullable(this.plot, that.plot)) return false;
        if (!UiHelpers.equalsNullable(this.stillUrl, that.stillUrl)) return false;
        if (this.durationSeconds != that.durationSeconds) return false;
        if (!UiHelpers.equalsNullable(this.containerExtension, that.containerExtension)) return false;
        if (!UiHelpers.equalsNullable(this.url, that.url)) return false;
        if (!UiHelpers.equalsNullable(this.airDate, that.airDate)) return false;
        if (!UiHelpers.equalsNullable(this.rating, that.rating)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31 and folds in every field with factor 31, in the order equals
        // checks them, so equal episodes hash alike.
        int result = this.id.hashCode() * 31;
        long sourceId = this.sourceId;
        // sourceId is folded to an int by XOR of its high and low 32 bits, the same mix
        // Long.hashCode uses; for example, 2^32 + 1 becomes (2^32 + 1) ^ 1 = 2^32, which truncates
        // to 0.
        result = DatabaseOpsKt.hashWithString(DatabaseOpsKt.hashWithString((result + (int) (sourceId ^ (sourceId >>> 32))) * 31, 31, this.seriesId), 31, this.streamId);
        result = ((result + this.seasonNumber) * 31 + this.episodeNumber) * 31;
        result = DatabaseOpsKt.hashWithString(result, 31, this.title);
        // Nullable fields contribute 0 when absent instead of throwing.
        result = (result + (this.plot != null ? this.plot.hashCode() : 0)) * 31;
        result = DatabaseOpsKt.hashWithString(((result + (this.stillUrl != null ? this.stillUrl.hashCode() : 0)) * 31 + this.durationSeconds) * 31, 31, this.containerExtension);
        result = (result + (this.url != null ? this.url.hashCode() : 0)) * 31;
        return (result + (this.airDate != null ? this.airDate.hashCode() : 0)) * 31 + (this.rating != null ? this.rating.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces Episode(id=..., sourceId=..., ...) with each field written as name=value in
        // declaration order.
        StringBuilder sb = new StringBuilder("Episode(id=");
        sb.append(this.id).append(", sourceId=").append(this.sourceId);
        DatabaseOpsKt.appendFour(sb, ", seriesId=", this.seriesId, ", streamId=", this.streamId);
        sb.append(", seasonNumber=").append(this.seasonNumber).append(", episodeNumber=").append(this.episodeNumber);
        DatabaseOpsKt.appendFour(sb, ", title=", this.title, ", plot=", this.plot);
        sb.append(", stillUrl=").append(this.stillUrl).append(", durationSeconds=").append(this.durationSeconds);
        DatabaseOpsKt.appendFour(sb, ", containerExtension=", this.containerExtension, ", url=", this.url);
        sb.append(", airDate=").append(this.airDate).append(", rating=").append(this.rating).append(")");
        return sb.toString();
    }
}
