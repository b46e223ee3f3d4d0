/*
 * Immutable UI state holding category and genre lists with their current selections, the sort
 * choice and options, details of the focused item, and favourite, progress and watched data.
 * Instances come from a defaults-mask constructor or a plain all-arguments constructor, and
 * copyWithItems swaps the categories list while keeping the rest. equals, hashCode and toString
 * all cover the same fifteen fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class VodUiState {
    public final List categories;
    public final String selectedCategoryId;
    public final List genres;
    public final GenreSelector selectedGenre;
    public final Sorter sort;
    public final List sorts;
    public final String focusedTitle;
    public final String focusedBackdrop;
    public final String focusedPlot;
    public final List focusedMeta;
    /**
     * Nullable, like selectedGenre and the three focused strings; neither constructor checks these
     * five fields.
     */
    public final Float focusedRating;
    public final Set favoriteIds;
    public final Map progress;
    public final Set watchedIds;
    public final boolean languageFiltered;

    /**
     * Bit k of i replaces the k-th argument with its default, for bits 0 to 14. For example, i = 3
     * keeps every argument except categories, which becomes EmptyList.INSTANCE, and selectedCategoryId, which
     * becomes "__all__".
     */
    public VodUiState(List list, String str, List list2, GenreSelector genreSelector, Sorter sorter, List list3, String str2, String str3, String str4, List arrayList, Float f, Set set, Map linkedHashMap, Set set2, boolean z, int i) {
        // Defaults are applied before the null checks below, so a caller may pass null for any
        // argument whose bit is set: with i = 16 and a null sorter, sort becomes Sorter.RECENT and
        // the check passes. If the bit is clear, a null for a checked field throws
        // NullPointerException from getClass.
        List list4 = (i & 1) != 0 ? EmptyList.INSTANCE : list;
        String str5 = (i & 2) != 0 ? "__all__" : str;
        List list5 = (i & 4) != 0 ? EmptyList.INSTANCE : list2;
        GenreSelector genreSelector2 = (i & 8) != 0 ? null : genreSelector;
        Sorter sorter2 = (i & 16) != 0 ? Sorter.RECENT : sorter;
        List list6 = (i & 32) != 0 ? Sorter.options : list3;
        String str6 = (i & 64) != 0 ? null : str2;
        String str7 = (i & 128) != 0 ? null : str3;
        String str8 = (i & 256) != 0 ? null : str4;
        List list7 = (i & 512) != 0 ? EmptyList.INSTANCE : arrayList;
        Float f2 = (i & 1024) != 0 ? null : f;
        Set favoriteIds = (i & 2048) != 0 ? EmptySet.INSTANCE : set;
        Map progress = (i & 4096) != 0 ? MapsKt.emptyMap() : linkedHashMap;
        Set watchedIds = (i & 8192) != 0 ? EmptySet.INSTANCE : set2;
        // Bit 14 (16384) forces languageFiltered to false whatever z is.
        boolean z2 = (i & 16384) != 0 ? false : z;
        // getClass on a null reference throws NullPointerException, which enforces the required
        // fields; every other reference field ends up non-null.
        list4.getClass();
        str5.getClass();
        list5.getClass();
        sorter2.getClass();
        list6.getClass();
        list7.getClass();
        favoriteIds.getClass();
        progress.getClass();
        watchedIds.getClass();
        this.categories = list4;
        this.selectedCategoryId = str5;
        this.genres = list5;
        this.selectedGenre = genreSelector2;
        this.sort = sorter2;
        this.sorts = list6;
        this.focusedTitle = str6;
        this.focusedBackdrop = str7;
        this.focusedPlot = str8;
        this.focusedMeta = list7;
        this.focusedRating = f2;
        this.favoriteIds = favoriteIds;
        this.progress = progress;
        this.watchedIds = watchedIds;
        this.languageFiltered = z2;
    }

    /**
     * Returns a state equal to the given one except that categories is the movies list. Mask 0
     * means no argument falls back to a default, so a null movies list throws NullPointerException
     * instead of becoming EmptyList.
     */
    public static VodUiState copyWithItems(VodUiState vodUiState, List movies) {
        String selectedCategoryId = vodUiState.selectedCategoryId;
        List genres = vodUiState.genres;
        GenreSelector selectedGenre = vodUiState.selectedGenre;
        Sorter sort = vodUiState.sort;
        List sorts = vodUiState.sorts;
        String focusedTitle = vodUiState.focusedTitle;
        String focusedBackdrop = vodUiState.focusedBackdrop;
        String focusedPlot = vodUiState.focusedPlot;
        List focusedMeta = vodUiState.focusedMeta;
        Float focusedRating = vodUiState.focusedRating;
        Set favoriteIds = vodUiState.favoriteIds;
        Map progress = vodUiState.progress;
        Set watchedIds = vodUiState.watchedIds;
        boolean languageFiltered = vodUiState.languageFiltered;
        vodUiState.getClass();
        movies.getClass();
        selectedCategoryId.getClass();
        genres.getClass();
        sort.getClass();
        sorts.getClass();
        focusedMeta.getClass();
        favoriteIds.getClass();
        progress.getClass();
        watchedIds.getClass();
        return new VodUiState(movies, selectedCategoryId, genres, selectedGenre, sort, sorts, focusedTitle, focusedBackdrop, focusedPlot, focusedMeta, focusedRating, favoriteIds, progress, watchedIds, languageFiltered, 0);
    }

    /**
     * Compares all fifteen fields; selectedGenre and sort by reference, languageFiltered by value,
     * and the rest through StringUtils.equalsNullable.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodUiState)) {
            return false;
        }
        VodUiState vodUiState = (VodUiState) other;
        return StringUtils.equalsNullable(this.categories, vodUiState.categories) && StringUtils.equalsNullable(this.selectedCategoryId, vodUiState.selectedCategoryId) && StringUtils.equalsNullable(this.genres, vodUiState.genres) && this.selectedGenre == vodUiState.selectedGenre && this.sort == vodUiState.sort && StringUtils.equalsNullable(this.sorts, vodUiState.sorts) && StringUtils.equalsNullable(this.focusedTitle, vodUiState.focusedTitle) && StringUtils.equalsNullable(this.focusedBackdrop, vodUiState.focusedBackdrop) && StringUtils.equalsNullable(this.focusedPlot, vodUiState.focusedPlot) && StringUtils.equalsNullable(this.focusedMeta, vodUiState.focusedMeta) && StringUtils.equalsNullable(this.focusedRating, vodUiState.focusedRating) && StringUtils.equalsNullable(this.favoriteIds, vodUiState.favoriteIds) && StringUtils.equalsNullable(this.progress, vodUiState.progress) && StringUtils.equalsNullable(this.watchedIds, vodUiState.watchedIds) && this.languageFiltered == vodUiState.languageFiltered;
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null nullable field contributes
     * 0, and languageFiltered adds 1231 or 1237, as Boolean.hashCode does. Keep the field set here
     * the same as in equals, or equal states could hash differently.
     */
    @Override
    public final int hashCode() {
        int iHashWithString = MessageFormatter.hashWithString(this.categories.hashCode() * 31, 31, this.selectedCategoryId);
        int iHashList = MessageFormatter.hashList(this.genres, iHashWithString, 31);
        GenreSelector genreSelector = this.selectedGenre;
        int iHashCode = (iHashList + (genreSelector == null ? 0 : genreSelector.hashCode())) * 31;
        int iHashCode2 = (this.sort.hashCode() + iHashCode) * 31;
        String str = this.focusedTitle;
        // sorts is folded in before focusedTitle's hash is added, although focusedTitle is read
        // first, so declaration order is kept.
        int iHashList2 = MessageFormatter.hashList(this.sorts, iHashCode2, 31);
        int iHashCode3 = (iHashList2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.focusedBackdrop;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.focusedPlot;
        int iHashList3 = MessageFormatter.hashList(this.focusedMeta, (iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31, 31);
        Float f = this.focusedRating;
        return (this.watchedIds.hashCode() + ((this.progress.hashCode() + ((this.favoriteIds.hashCode() + ((iHashList3 + (f != null ? f.hashCode() : 0)) * 31)) * 31)) * 31)) * 31 + (this.languageFiltered ? 1231 : 1237);
    }

    /**
     * Renders every field in declaration order as name=value pairs inside VodUiState(...).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VodUiState(categories=");
        sb.append(this.categories);
        sb.append(", selectedCategoryId=");
        sb.append(this.selectedCategoryId);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", selectedGenre=");
        sb.append(this.selectedGenre);
        sb.append(", sort=");
        sb.append(this.sort);
        sb.append(", sorts=");
        sb.append(this.sorts);
        sb.append(", focusedTitle=");
        // appendFour receives focusedTitle, the focusedBackdrop label, focusedBackdrop and the
        // focusedPlot label in that order, so field order holds before focusedPlot's value is
        // appended.
        MessageFormatter.appendFour(sb, this.focusedTitle, ", focusedBackdrop=", this.focusedBackdrop, ", focusedPlot=");
        sb.append(this.focusedPlot);
        sb.append(", focusedMeta=");
        sb.append(this.focusedMeta);
        sb.append(", focusedRating=");
        sb.append(this.focusedRating);
        sb.append(", favoriteIds=");
        sb.append(this.favoriteIds);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", watchedIds=");
        sb.append(this.watchedIds);
        sb.append(", languageFiltered=");
        sb.append(this.languageFiltered);
        sb.append(")");
        return sb.toString();
    }

    /**
     * All-arguments constructor with no defaults: each argument is stored as given after the same
     * null checks as the mask constructor, so it and a mask of 0 build equal states from equal
     * arguments.
     */
    public VodUiState(List categories, String selectedCategoryId, List genres, GenreSelector selectedGenre, Sorter sort, List sorts, String focusedTitle, String focusedBackdrop, String focusedPlot, List focusedMeta, Float focusedRating, Set favoriteIds, Map progress, Set watchedIds, boolean languageFiltered) {
        categories.getClass();
        selectedCategoryId.getClass();
        genres.getClass();
        sort.getClass();
        sorts.getClass();
        focusedMeta.getClass();
        favoriteIds.getClass();
        progress.getClass();
        watchedIds.getClass();
        this.categories = categories;
        this.selectedCategoryId = selectedCategoryId;
        this.genres = genres;
        this.selectedGenre = selectedGenre;
        this.sort = sort;
        this.sorts = sorts;
        this.focusedTitle = focusedTitle;
        this.focusedBackdrop = focusedBackdrop;
        this.focusedPlot = focusedPlot;
        this.focusedMeta = focusedMeta;
        this.focusedRating = focusedRating;
        this.favoriteIds = favoriteIds;
        this.progress = progress;
        this.watchedIds = watchedIds;
        this.languageFiltered = languageFiltered;
    }
}
