/*
 * Holds the immutable detail-screen state for a movie or series: loading flags, seasons, episodes,
 * selected season, a progress map, resume progress, a favourite flag and stitchedFrom. The
 * constructor fills defaults from a bitmask. getEpisodesForSelectedSeason filters episodes by
 * season, and getTitle chooses a display name. equals, hashCode and toString cover all eleven
 * fields in declaration order, so a new field must be added to all three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DetailUiState {
    public final boolean isLoading;
    public final Movie movie;
    public final SeriesItem series;
    public final List seasons;
    public final List episodes;
    public final Integer selectedSeason;
    public final Map progress;
    public final WatchProgress resumeProgress;
    public final boolean isFavorite;
    public final boolean isLoadingEpisodes;
    public final int stitchedFrom;

    // Each set bit in defaults replaces the matching argument with its default value.
    public DetailUiState(boolean bl, Movie movie, SeriesItem seriesItem, List list, List list2, Integer n, Map map, WatchProgress watchProgress, boolean bl2, boolean bl3, int n2, int defaults) {
        // Bits in argument order: 1 isLoading true, 2 movie null, 4 series null, 8 seasons empty,
        // 0x10 episodes empty, 0x20 selectedSeason null, 0x40 progress empty map, 0x80
        // resumeProgress null, 0x100 isFavorite false, 0x200 isLoadingEpisodes false, 0x400
        // stitchedFrom 1. For example, defaults 0x18 empties seasons and episodes and passes the
        // other arguments through.
        if ((defaults & 1) != 0) {
            bl = true;
        }
        if ((defaults & 2) != 0) {
            movie = null;
        }
        // This one empty list serves as the default for both seasons and episodes; episodes takes
        // list2 unless bit 0x10 is set.
        List empty = EmptyList.INSTANCE;
        List seasonList;
        if ((defaults & 8) != 0) {
            seasonList = empty;
        } else {
            seasonList = list;
        }
        if ((defaults & 0x10) == 0) {
            empty = list2;
        }
        Map progressMap;
        if ((defaults & 0x40) != 0) {
            progressMap = MapsKt.emptyMap();
        } else {
            progressMap = map;
        }
        SeriesItem series1 = (defaults & 4) != 0 ? null : seriesItem;
        Integer selected1 = (defaults & 0x20) != 0 ? null : n;
        WatchProgress resume1 = (defaults & 0x80) == 0 ? watchProgress : null;
        boolean favorite1 = (defaults & 0x100) != 0 ? false : bl2;
        boolean loadingEpisodes1 = (defaults & 0x200) == 0 ? bl3 : false;
        int stitched1 = (defaults & 0x400) == 0 ? n2 : 1;
        this.isLoading = bl;
        this.movie = movie;
        this.series = series1;
        this.seasons = seasonList;
        this.episodes = empty;
        this.selectedSeason = selected1;
        this.progress = progressMap;
        this.resumeProgress = resume1;
        this.isFavorite = favorite1;
        this.isLoadingEpisodes = loadingEpisodes1;
        this.stitchedFrom = stitched1;
    }

    /**
     * With a season selected it returns a new list, in original order, of episodes whose
     * seasonNumber matches; for example, season 2 keeps only episodes with seasonNumber 2. With
     * none selected it returns the episodes list itself.
     */
    public final List getEpisodesForSelectedSeason() {
        Integer selectedSeason = this.selectedSeason;
        List episodes = this.episodes;
        if (selectedSeason != null) {
            int n = selectedSeason.intValue();
            ArrayList arrayList = new ArrayList<>();
            Iterator iterator = episodes.iterator();
            while (iterator.hasNext()) {
                Object t = iterator.next();
                if (((Episode) t).seasonNumber == n) {
                    arrayList.add(t);
                }
            }
            return arrayList;
        }
        return episodes;
    }

    /**
     * Prefers a non-null movie name, so a movie with a null name falls back to the series name,
     * and then to an empty string.
     */
    public final String getTitle() {
        Movie movie = this.movie;
        if (movie != null) {
            String name = movie.name;
            if (name != null) {
                return name;
            }
        }
        SeriesItem series = this.series;
        String name;
        if (series != null) {
            name = series.name;
        } else {
            name = null;
        }
        return name == null ? "" : name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DetailUiState) {
                DetailUiState detailUiState = (DetailUiState) object;
                // Nullable fields go through NullSafe.equalsNullable, while seasons, episodes and
                // progress call equals directly and are expected to be non-null.
                if (this.isLoading == detailUiState.isLoading && NullSafe.equalsNullable(this.movie, detailUiState.movie) && NullSafe.equalsNullable(this.series, detailUiState.series) && this.seasons.equals(detailUiState.seasons) && this.episodes.equals(detailUiState.episodes) && NullSafe.equalsNullable(this.selectedSeason, detailUiState.selectedSeason) && this.progress.equals(detailUiState.progress) && NullSafe.equalsNullable(this.resumeProgress, detailUiState.resumeProgress) && this.isFavorite == detailUiState.isFavorite && this.isLoadingEpisodes == detailUiState.isLoadingEpisodes && this.stitchedFrom == detailUiState.stitchedFrom) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, the same as Boolean.hashCode, and each field is folded in
        // with multiplier 31 so the result matches equals.
        int n = (this.isLoading ? 1231 : 1237) * 31;
        Movie movie = this.movie;
        int n1 = (n + (movie == null ? 0 : movie.hashCode())) * 31;
        SeriesItem seriesItem = this.series;
        int n2 = (n1 + (seriesItem == null ? 0 : seriesItem.hashCode())) * 31;
        // Lists are folded through HashHelper.hashStep with the running value and multiplier 31,
        // rather than by the inline multiply and add used for the other fields.
        int k = HashHelper.hashStep(this.seasons, n2, 31);
        int k1 = HashHelper.hashStep(this.episodes, k, 31);
        Integer selectedSeason = this.selectedSeason;
        int n3 = (k1 + (selectedSeason == null ? 0 : selectedSeason.hashCode())) * 31;
        int n4 = (this.progress.hashCode() + n3) * 31;
        WatchProgress watchProgress = this.resumeProgress;
        return (((n4 + (watchProgress != null ? watchProgress.hashCode() : 0)) * 31 + (this.isFavorite ? 1231 : 1237)) * 31 + (this.isLoadingEpisodes ? 1231 : 1237)) * 31
                + this.stitchedFrom;
    }

    @Override
    public final String toString() {
        return "DetailUiState(isLoading=" + this.isLoading + ", movie=" + this.movie + ", series=" + this.series + ", seasons=" + this.seasons + ", episodes=" + this.episodes + ", selectedSeason=" + this.selectedSeason + ", progress=" + this.progress + ", resumeProgress=" + this.resumeProgress + ", isFavorite=" + this.isFavorite + ", isLoadingEpisodes=" + this.isLoadingEpisodes + ", stitchedFrom=" + this.stitchedFrom + ")";
    }
}
