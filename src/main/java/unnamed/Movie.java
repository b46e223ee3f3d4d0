/*
 * Immutable value object for one movie, with equals, hashCode and toString covering all 21 fields.
 * The constructor rejects null for id, streamId, name and containerExtension and leaves the other
 * reference fields unchecked. genres and cast must still be non-null, because equals and hashCode
 * call methods on them directly.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class Movie {
   public final String id;
   public final long sourceId;
   public final String streamId;
   public final String name;
   /**
    * Nullable; a null year counts as 0 in hashCode.
    */
   public final Integer year;
   public final String posterUrl;
   public final String backdropUrl;
   public final String logoUrl;
   /**
    * Nullable boxed Float, compared through equalsNullable.
    */
   public final Float rating;
   public final String plot;
   /**
    * Dereferenced without a null check in equals and hashCode.
    */
   public final List genres;
   public final List cast;
   public final String director;
   public final int durationSeconds;
   public final String containerExtension;
   public final String categoryId;
   public final String country;
   public final String url;
   public final String trailerKey;
   public final boolean isAdult;
   public final long addedAt;

   public Movie(String id, long sourceId, String streamId, String name, Integer year, String posterUrl, String backdropUrl, String logoUrl, Float rating, String plot, List genres, List cast, String director, int durationSeconds, String containerExtension, String categoryId, String country, String url, String trailerKey, boolean isAdult, long addedAt) {
      // getClass() throws NullPointerException on a null argument, so these four checks fail
      // before any field is set.
      id.getClass();
      streamId.getClass();
      name.getClass();
      containerExtension.getClass();
      this.id = id;
      this.sourceId = sourceId;
      this.streamId = streamId;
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
      this.durationSeconds = durationSeconds;
      this.containerExtension = containerExtension;
      this.categoryId = categoryId;
      this.country = country;
      this.url = url;
      this.trailerKey = trailerKey;
      this.isAdult = isAdult;
      this.addedAt = addedAt;
   }

   /**
    * The same instance is equal at once, and any other type, including null, is never equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Movie) {
            Movie movie = (Movie)other;
            // Nullable fields go through UiHelpers.equalsNullable, while genres and cast call
            // equals directly, so a null list throws here. The long, int and boolean fields
            // compare with ==.
            if (UiHelpers.equalsNullable(this.id, movie.id) && this.sourceId == movie.sourceId && UiHelpers.equalsNullable(this.streamId, movie.streamId) && UiHelpers.equalsNullable(this.name, movie.name) && UiHelpers.equalsNullable(this.year, movie.year) && UiHelpers.equalsNullable(this.posterUrl, movie.posterUrl) && UiHelpers.equalsNullable(this.backdropUrl, movie.backdropUrl) && UiHelpers.equalsNullable(this.logoUrl, movie.logoUrl) && UiHelpers.equalsNullable(this.rating, movie.rating) && UiHelpers.equalsNullable(this.plot, movie.plot) && this.genres.equals(movie.genres) && this.cast.equals(movie.cast) && UiHelpers.equalsNullable(this.director, movie.director) && this.durationSeconds == movie.durationSeconds && UiHelpers.equalsNullable(this.containerExtension, movie.containerExtension) && UiHelpers.equalsNullable(this.categoryId, movie.categoryId) && UiHelpers.equalsNullable(this.country, movie.country) && UiHelpers.equalsNullable(this.url, movie.url) && UiHelpers.equalsNullable(this.trailerKey, movie.trailerKey) && this.isAdult == movie.isAdult && this.addedAt == movie.addedAt) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   /**
    * Uses a 31-multiplier chain over the same fields in the same order as equals, so equal movies
    * hash equally. Any field added to equals has to be added here too.
    */
   @Override
   public int hashCode() {
      int hash = this.id.hashCode() * 31;
      // The long is folded by XORing its upper 32 bits into the lower ones before the cast to int.
      long sourceId = this.sourceId;
      // streamId and name, and containerExtension further down, go through DatabaseOpsKt.mixHash
      // instead of the inline null test used for the optional fields.
      hash = DatabaseOpsKt.mixHash(DatabaseOpsKt.mixHash((hash + (int)(sourceId ^ sourceId >>> 32)) * 31, 31, this.streamId), 31, this.name);
      Integer year = this.year;
      // A null field contributes 0 before the next multiply.
      hash = (hash + (year == null ? 0 : year.hashCode())) * 31;
      String posterUrl = this.posterUrl;
      hash = (hash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
      String backdropUrl = this.backdropUrl;
      hash = (hash + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
      String logoUrl = this.logoUrl;
      hash = (hash + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31;
      Float rating = this.rating;
      hash = (hash + (rating == null ? 0 : rating.hashCode())) * 31;
      String plot = this.plot;
      hash = (hash + (plot == null ? 0 : plot.hashCode())) * 31;
      hash = (hash + this.genres.hashCode()) * 31;
      hash = (hash + this.cast.hashCode()) * 31;
      String director = this.director;
      hash = DatabaseOpsKt.mixHash(((hash + (director == null ? 0 : director.hashCode())) * 31 + this.durationSeconds) * 31, 31, this.containerExtension);
      String categoryId = this.categoryId;
      hash = (hash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
      String country = this.country;
      hash = (hash + (country == null ? 0 : country.hashCode())) * 31;
      String url = this.url;
      hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
      String trailerKey = this.trailerKey;
      // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
      hash = ((hash + (trailerKey == null ? 0 : trailerKey.hashCode())) * 31 + (this.isAdult ? 1231 : 1237)) * 31;
      long addedAt = this.addedAt;
      return hash + (int)(addedAt ^ addedAt >>> 32);
   }

   /**
    * Builds Movie(id=..., sourceId=..., ...) with each field labelled by its name, in the order
    * the fields are declared.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Movie(id=");
      builder.append(this.id);
      builder.append(", sourceId=");
      builder.append(this.sourceId);
      DatabaseOpsKt.appendFour(builder, ", streamId=", this.streamId, ", name=", this.name);
      builder.append(", year=");
      builder.append(this.year);
      builder.append(", posterUrl=");
      builder.append(this.posterUrl);
      DatabaseOpsKt.appendFour(builder, ", backdropUrl=", this.backdropUrl, ", logoUrl=", this.logoUrl);
      builder.append(", rating=");
      builder.append(this.rating);
      builder.append(", plot=");
      builder.append(this.plot);
      builder.append(", genres=");
      builder.append(this.genres);
      builder.append(", cast=");
      builder.append(this.cast);
      builder.append(", director=");
      builder.append(this.director);
      builder.append(", durationSeconds=");
      builder.append(this.durationSeconds);
      DatabaseOpsKt.appendFour(builder, ", containerExtension=", this.containerExtension, ", categoryId=", this.categoryId);
      DatabaseOpsKt.appendFour(builder, ", country=", this.country, ", url=", this.url);
      builder.append(", trailerKey=");
      builder.append(this.trailerKey);
      builder.append(", isAdult=");
      builder.append(this.isAdult);
      builder.append(", addedAt=");
      builder.append(this.addedAt);
      builder.append(")");
      return builder.toString();
   }
}
