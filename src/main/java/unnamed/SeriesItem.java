/*
 * Immutable record for one series entry belonging to a source, holding ids, names, image URLs,
 * descriptive text, genre and cast lists, counts, an adult flag and two long values. The
 * constructor rejects null for five required references; equals, hashCode and toString each cover
 * all 22 fields in constructor-parameter order.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class SeriesItem {
    public final String backdropUrl;
    public final List cast;
    public final String categoryId;
    public final String country;
    public final String director;
    public final int episodeCount;
    public final List genres;
    public final String id;
    public final boolean isAdult;
    public final String logoUrl;
    public final String name;
    public final String plot;
    public final String posterUrl;
    public final String seriesId;
    public final int seasonCount;
    /**
     * sourceId is a primitive long, so it is always present and compared with ==.
     */
    public final long sourceId;
    public final String stitchKey;
    public final String trailerKey;
    public final long addedAt;
    /**
     * rating, year and lastAirDate are boxed so null can mean absent; equals compares them with
     * Float, Integer and Long equals, under which two NaN ratings match.
     */
    public final Float rating;
    public final Integer year;
    public final Long lastAirDate;

    public SeriesItem(String id, long sourceId, String seriesId, String name, Integer year, String posterUrl, String backdropUrl, String logoUrl, Float rating, String plot, List genres, List cast, String director, String categoryId, String country, int seasonCount, int episodeCount, String trailerKey, boolean isAdult, long addedAt, Long lastAirDate, String stitchKey) {
        // Each getClass() call is a null check: a null id, seriesId, name, genres or cast throws
        // NullPointerException before any field is set, while every other reference may be null.
        id.getClass();
        seriesId.getClass();
        name.getClass();
        genres.getClass();
        cast.getClass();
        this.id = id;
        this.sourceId = sourceId;
        this.seriesId = seriesId;
        this.name = name;
        this.year = year;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.logoUrl = logoUrl;
        this.rating = rating;
        this.plot = plot;
        this.genres = genres;
        this.cast = cast;
        this.director = director;
        this.categoryId = categoryId;
        this.country = country;
        this.seasonCount = seasonCount;
        this.episodeCount = episodeCount;
        this.trailerKey = trailerKey;
        this.isAdult = isAdult;
        this.addedAt = addedAt;
        this.lastAirDate = lastAirDate;
        this.stitchKey = stitchKey;
    }

    /**
     * Uses instanceof; since the class is final this admits only SeriesItem objects.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesItem)) {
            return false;
        }
        SeriesItem series2 = (SeriesItem) obj;
        // Intrinsics.areEqual is null-safe, so two nulls match; primitives use ==, and any single
        // difference across the 22 fields gives false.
        if (!Intrinsics.areEqual(this.id, series2.id) || this.sourceId != series2.sourceId || !Intrinsics.areEqual(this.seriesId, series2.seriesId) || !Intrinsics.areEqual(this.name, series2.name) || !Intrinsics.areEqual(this.year, series2.year) || !Intrinsics.areEqual(this.posterUrl, series2.posterUrl) || !Intrinsics.areEqual(this.backdropUrl, series2.backdropUrl) || !Intrinsics.areEqual(this.logoUrl, series2.logoUrl) || !Intrinsics.areEqual(this.rating, series2.rating) || !Intrinsics.areEqual(this.plot, series2.plot) || !Intrinsics.areEqual(this.genres, series2.genres) || !Intrinsics.areEqual(this.cast, series2.cast) || !Intrinsics.areEqual(this.director, series2.director) || !Intrinsics.areEqual(this.categoryId, series2.categoryId) || !Intrinsics.areEqual(this.country, series2.country) || this.seasonCount != series2.seasonCount || this.episodeCount != series2.episodeCount || !Intrinsics.areEqual(this.trailerKey, series2.trailerKey) || this.isAdult != series2.isAdult || this.addedAt != series2.addedAt || !Intrinsics.areEqual(this.lastAirDate, series2.lastAirDate) || !Intrinsics.areEqual(this.stitchKey, series2.stitchKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // id cannot be null after construction, so it seeds the hash without a null test.
        int hashCode = this.id.hashCode();
        int i = hashCode * 31;
        // A long is folded as high bits XOR low bits, as Long.hashCode does; for sourceId (1L <<
        // 32) | 5 that gives 1 ^ 5 = 4.
        long sourceId = this.sourceId;
        int hashWithString = DatabaseOpsKt.hashWithString(DatabaseOpsKt.hashWithString((i + ((int) (sourceId ^ (sourceId >>> 32)))) * 31, 31, this.seriesId), 31, this.name);
        int stitchHash = 0;
        Integer year = this.year;
        // Each nullable field adds 0 when null and its hashCode otherwise, then the running total
        // is multiplied by 31 before the next field.
        int withYear = (hashWithString + (year == null ? 0 : year.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int withPoster = (withYear + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        int withBackdrop = (withPoster + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        int withLogo = (withBackdrop + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
        Float rating = this.rating;
        int withRating = (withLogo + (rating == null ? 0 : rating.hashCode())) * 31;
        String plot = this.plot;
        // genres is folded before cast, matching their order in equals.
        int withLists = DatabaseOpsKt.hashList(this.cast, DatabaseOpsKt.hashList(this.genres, (withRating + (plot == null ? 0 : plot.hashCode())) * 31, 31), 31);
        String director = this.director;
        int withDirector = (withLists + (director == null ? 0 : director.hashCode())) * 31;
        String categoryId = this.categoryId;
        int withCategory = (withDirector + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String country = this.country;
        // seasonCount and episodeCount are added as their plain int values.
        int withCounts = (((((withCategory + (country == null ? 0 : country.hashCode())) * 31) + this.seasonCount) * 31) + this.episodeCount) * 31;
        String trailerKey = this.trailerKey;
        int withTrailer = (withCounts + (trailerKey == null ? 0 : trailerKey.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int adultHash = this.isAdult ? 1231 : 1237;
        long addedAt = this.addedAt;
        Long lastAirDate = this.lastAirDate;
        // addedAt is folded like sourceId, and lastAirDate adds 0 when null.
        int withLastAirDate = (((((withTrailer + adultHash) * 31) + ((int) (addedAt ^ (addedAt >>> 32)))) * 31) + (lastAirDate == null ? 0 : lastAirDate.hashCode())) * 31;
        String stitchKey = this.stitchKey;
        // stitchKey is added last with no trailing multiply, so a null stitchKey leaves the result
        // equal to withLastAirDate.
        if (stitchKey != null) {
            stitchHash = stitchKey.hashCode();
        }
        return withLastAirDate + stitchHash;
    }

    public final String toString() {
        // The text is labelled "Series(" rather than with the class name and lists fields as
        // name=value pairs, with the directly appended null values printed as "null".
        StringBuilder sb = new StringBuilder("Series(id=");
        sb.append(this.id);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        DatabaseOpsKt.appendFour(sb, ", seriesId=", this.seriesId, ", name=", this.name);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        DatabaseOpsKt.appendFour(sb, ", backdropUrl=", this.backdropUrl, ", logoUrl=", this.logoUrl);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", plot=");
        sb.append(this.plot);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", cast=");
        sb.append(this.cast);
        DatabaseOpsKt.appendFour(sb, ", director=", this.director, ", categoryId=", this.categoryId);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", seasonCount=");
        sb.append(this.seasonCount);
        sb.append(", episodeCount=");
        sb.append(this.episodeCount);
        sb.append(", trailerKey=");
        sb.append(this.trailerKey);
        sb.append(", isAdult=");
        sb.append(this.isAdult);
        sb.append(", addedAt=");
        sb.append(this.addedAt);
        sb.append(", lastAirDate=");
        sb.append(this.lastAirDate);
        return DatabaseOpsKt.appendThreeAndBuild(sb, ", stitchKey=", this.stitchKey, ")");
    }
}
