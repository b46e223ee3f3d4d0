/*
 * Turns combined snapshots into UI state for media screens. One class holds four behaviours,
 * chosen by variant: 0 builds a VodUiState for a movie or series detail picked by an ItemType, 1
 * builds a ChannelGroup for the channel screen, 2 builds a VodUiState for a browsed movie, and any
 * other value does the same for a series. invoke copies its six arguments into a fresh instance
 * and runs invokeSuspend, which rethrows a failed result before it reads the fields. Field types
 * differ per variant, so the casts in invoke and invokeSuspend must stay in step.
 */
package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaItemMapper extends SuspendLambda implements SuspendFunction6 {
    /**
     * Fixed at construction and copied into each instance that invoke creates.
     */
    public final int variant;
    /**
     * These untyped slots hold different types in each variant. For example, first is a Movie in
     * variants 0 and 2, a ChannelIndex in variant 1 and a LanguageFilter in the default case.
     */
    public Object input;
    public Object first;
    public Object second;
    public Set ids;
    public Object third;

    public MediaItemMapper(int variant, Continuation2 completion) {
        super(6, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        int variant = this.variant;
        Object unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                CategoryRule input = (CategoryRule) p1;
                Movie first = (Movie) p2;
                Series2 second = (Series2) p3;
                Set ids = (Set) p4;
                Set third = (Set) p5;
                Continuation2 continuation = (Continuation2) p6;
                // A new instance per call leaves this object's fields untouched; its body then
                // runs once with Unit as the result.
                MediaItemMapper lambda = new MediaItemMapper(0, continuation);
                lambda.input = input;
                lambda.first = first;
                lambda.second = second;
                lambda.ids = ids;
                lambda.third = third;
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                // The argument order differs from variant 0: the ChannelIndex comes first and the
                // CategoryRule second.
                ChannelIndex first = (ChannelIndex) p1;
                CategoryRule input = (CategoryRule) p2;
                RecordingSnapshot second = (RecordingSnapshot) p3;
                Set ids = (Set) p4;
                SidecarInfo third = (SidecarInfo) p5;
                Continuation2 continuation = (Continuation2) p6;
                MediaItemMapper lambda = new MediaItemMapper(1, continuation);
                lambda.first = first;
                lambda.input = input;
                lambda.second = second;
                lambda.ids = ids;
                lambda.third = third;
                return lambda.invokeSuspend(unit);
            }
            case 2: {
                VodSnapshot input = (VodSnapshot) p1;
                // Here p2 goes into second and p3 into first, which matches the reads in case 2 of
                // invokeSuspend.
                LanguageFilter second = (LanguageFilter) p2;
                Movie first = (Movie) p3;
                Set ids = (Set) p4;
                Map third = (Map) p5;
                Continuation2 continuation = (Continuation2) p6;
                MediaItemMapper lambda = new MediaItemMapper(2, continuation);
                lambda.input = input;
                lambda.second = second;
                lambda.first = first;
                lambda.ids = ids;
                lambda.third = third;
                return lambda.invokeSuspend(unit);
            }
            default: {
                // Any variant other than 0, 1 or 2 lands here and is rebuilt as variant 3.
                VodSnapshot input = (VodSnapshot) p1;
                LanguageFilter first = (LanguageFilter) p2;
                Series2 second = (Series2) p3;
                Set ids = (Set) p4;
                Map third = (Map) p5;
                Continuation2 continuation = (Continuation2) p6;
                MediaItemMapper lambda = new MediaItemMapper(3, continuation);
                lambda.input = input;
                lambda.first = first;
                lambda.second = second;
                lambda.ids = ids;
                lambda.third = third;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                CategoryRule input = (CategoryRule) this.input;
                Movie first = (Movie) this.first;
                Series2 second = (Series2) this.second;
                Set ids = (Set) this.ids;
                Set third = (Set) this.third;
                // Rethrows a failure carried by result before any state is built.
                RuntimeUtils.throwOnFailure(result);
                // input pairs the item type with a map of watch progress keyed by item. Any type
                // other than MOVIE is handled as a series.
                ItemType type = (ItemType) input.first;
                Map progressMap = (Map) input.second;
                boolean isMovie = type == ItemType.MOVIE;
                // Presized from the source map's size. Each value becomes that entry's progress
                // fraction, kept in the source iteration order.
                LinkedHashMap progressByRatio = new LinkedHashMap(MapUtilsKt.mapCapacity(progressMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
                    Object key = entry.getKey();
                    float ratio = ((WatchProgress) entry.getValue()).progressFraction();
                    Float ratioValue = ratio;
                    progressByRatio.put(key, ratioValue);
                }
                // Keeps only entries that have no seriesId and report completion, so an entry with
                // a seriesId is left out even when it is completed. The key set of this subset
                // goes into the result.
                LinkedHashMap completedSubset = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
                    WatchProgress cp = (WatchProgress) entry.getValue();
                    if (cp.seriesId == null && cp.isCompleted()) completedSubset.put(entry.getKey(), entry.getValue());
                }
                Set setMissingIds = completedSubset.keySet();
                String typeName = type.name();
                // Movies use the ids set and series use third; both come from the arguments.
                Set variantSet = isMovie ? ids : third;
                // Title, description and rating come from the item that isMovie selects, and each
                // is null when that item is missing.
                String title = isMovie ? (first != null ? first.name : null) : (second != null ? second.name : null);
                String backdrop;
                if (isMovie) {
                    // The backdrop falls back to the poster URL when the backdrop is null. Both
                    // are null when the chosen item is missing.
                    if (first == null || (backdrop = first.backdropUrl) == null) {
                        backdrop = first != null ? first.posterUrl : null;
                    }
                } else if (second == null || (backdrop = second.backdropUrl) == null) {
                    backdrop = second != null ? second.posterUrl : null;
                }
                String description = isMovie ? (first != null ? first.plot : null) : (second != null ? second.plot : null);
                Float rating = isMovie ? (first != null ? first.rating : null) : (second != null ? second.rating : null);
                ArrayList metaParts;
                if (isMovie) {
                    Integer year;
                    String yearStr;
                    if (first != null && (year = first.year) != null) {
                        yearStr = String.valueOf(year.intValue());
                    } else {
                        yearStr = null;
                    }
                    String durString;
                    if (first != null) {
                        // A duration of zero or less gives no text. Otherwise it shows whole
                        // minutes by integer division, so 5400 seconds gives 90 min and 59 seconds
                        // gives 0 min.
                        Integer durationSeconds = Integer.valueOf(first.durationSeconds);
                        if (durationSeconds.intValue() <= 0) durationSeconds = null;
                        if (durationSeconds != null) {
                            durString = ChannelSyncUtil.concat(durationSeconds.intValue() / 60, " min");
                        } else {
                            durString = null;
                        }
                    } else {
                        durString = null;
                    }
                    // Nulls are dropped, so a movie with neither a year nor a duration gets an
                    // empty list.
                    metaParts = ArrayUtils.filterNotNull(new String[]{yearStr, durString});
                } else {
                    Integer year;
                    String yearStr;
                    if (second != null && (year = second.year) != null) {
                        yearStr = String.valueOf(year.intValue());
                    } else {
                        yearStr = null;
                    }
                    String seasonsStr;
                    if (second != null) {
                        // Seasons follow the same rule: a count of zero or less is left out, and a
                        // count of 3 gives "3 seasons".
                        Integer seasons = Integer.valueOf(second.seasonCount);
                        if (seasons.intValue() <= 0) seasons = null;
                        if (seasons != null) {
                            seasonsStr = ChannelSyncUtil.concat(seasons.intValue(), " seasons");
                        } else {
                            seasonsStr = null;
                        }
                    } else {
                        seasonsStr = null;
                    }
                    metaParts = ArrayUtils.filterNotNull(new String[]{yearStr, seasonsStr});
                }
                // Unlike variants 2 and 3, this passes no category, genre or sort data. EMPTY
                // fills the first slot and the type name fills the second.
                return new VodUiState(DefaultConstants.EMPTY, typeName, null, null, null, null, title, backdrop, description, metaParts, rating, variantSet, progressByRatio, setMissingIds, false, 16444);
            }
            case 1: {
                ChannelIndex first = (ChannelIndex) this.first;
                CategoryRule input = (CategoryRule) this.input;
                RecordingSnapshot second = (RecordingSnapshot) this.second;
                Set ids = (Set) this.ids;
                SidecarInfo third = (SidecarInfo) this.third;
                RuntimeUtils.throwOnFailure(result);
                // Here input holds the selected group id and the selected kind; the kind may be
                // null.
                String selectedGroupId = (String) input.first;
                CategoryKind selectedKind = (CategoryKind) input.second;
                // first must be non-null. Its kinds and genres go into the result unchanged.
                List kinds = first.kinds;
                List genres = first.genres;
                ScheduleViewModel.companionInstance();
                // If no kind is selected, or no channels are mapped for it, the channel list falls
                // back to the empty constant; the group list below does the same.
                List kindItems = (selectedKind != null) ? (List) first.channelsByKind.get(selectedKind) : null;
                DefaultConstants empty = DefaultConstants.EMPTY;
                List safeList = (kindItems != null) ? kindItems : empty;
                // Strength 0 is Collator.PRIMARY, so comparison ignores differences of case and
                // accent. The collator is wrapped in two comparator layers before sorting.
                Collator collator = Collator.getInstance();
                collator.setStrength(0);
                CollatorComparator col = new CollatorComparator(2, collator);
                KeyComparator sortHelper = new KeyComparator(col, 0);
                List sortedItems = ListOps.sortedWith(safeList, new CollatorComparator(0, sortHelper));
                List groupItems = (selectedKind != null) ? (List) first.groupsByKind.get(selectedKind) : null;
                List safeGroups = (groupItems != null) ? groupItems : empty;
                // The entries, the description map and the update time come from second, which
                // must be non-null.
                List entries = second.entries;
                Map descMap = second.descriptions;
                long updatedAt = second.updatedAt;
                PlaybackTarget sources = third.sources;
                // The favorites pseudo group is recognised only by the exact id "__favorites__".
                boolean includeFavorites = UiHelpers.equalsNullable(selectedGroupId, "__favorites__");
                List languages = third.countries;
                boolean filterActive = third.filterActive;
                // third must be non-null, and so must its detail, its settings wrapper and the
                // settings item, because each of them is dereferenced.
                EpgSnapshot es = third.detail;
                // status may be null. In that case no channel is taken from it, but the status
                // itself is still passed along.
                ChannelStatus st = es.status;
                Channel2 ch = (st != null) ? st.source.channel : null;
                List schedule = es.schedule;
                Programme currentProgramme = es.currentProgramme;
                // The playlist name and info come from the settings item, and the recording flag
                // comes from its wrapper.
                PlaylistResult2 settingsWrapper = third.settings;
                PlaylistItem settings = settingsWrapper.item;
                String selectedPlaylist = settings.name;
                String subscriptionInfo = settings.info;
                boolean isRecording = settingsWrapper.recording;
                String status = third.message;
                // Every value is passed through from the snapshots except the sorted channel list,
                // the group fallback and the favorites flag.
                return new ChannelGroup(false, kinds, genres, selectedKind, sortedItems, safeGroups, selectedGroupId, entries, sources, ids, includeFavorites, languages, filterActive, descMap, ch, st, schedule, currentProgramme, selectedPlaylist, subscriptionInfo, isRecording, status, updatedAt);
            }
            case 2: {
                VodSnapshot input = (VodSnapshot) this.input;
                LanguageFilter langFilter = (LanguageFilter) this.second;
                Movie first = (Movie) this.first;
                Set ids = (Set) this.ids;
                Map progressMap = (Map) this.third;
                RuntimeUtils.throwOnFailure(result);
                // The category list, the selected category, the offered and selected genres and
                // the sorter are copied from the snapshot into the result.
                CategoryInfo catInfo = input.categoryInfo;
                List categories = catInfo.page.items;
                String selectedCategoryId = catInfo.selectedId;
                GenreSelection genreSel = input.genreSelection;
                List availableGenres = genreSel.offered;
                GenreSelector selectedGenres = genreSel.selected;
                Sorter selectedSort = input.sorter;
                // The language filter counts as active as soon as its selected collection is
                // non-empty.
                boolean hasLanguageFilter = !langFilter.selected.isEmpty();
                LinkedHashMap progressByRatio = new LinkedHashMap(MapUtilsKt.mapCapacity(progressMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
                    Object key = entry.getKey();
                    float ratio = ((WatchProgress) entry.getValue()).progressFraction();
                    Float ratioValue = ratio;
                    progressByRatio.put(key, ratioValue);
                }
                // Unlike variant 0, every completed entry is kept; there is no seriesId check.
                LinkedHashMap completedSubset = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
                    WatchProgress cp = (WatchProgress) entry.getValue();
                    if (cp.isCompleted()) completedSubset.put(entry.getKey(), entry.getValue());
                }
                Set setMissingIds = completedSubset.keySet();
                // Movie detail fields follow the same null and fallback rules as the movie branch
                // of variant 0.
                String title = first != null ? first.name : null;
                String backdrop;
                if (first == null || (backdrop = first.backdropUrl) == null) {
                    backdrop = first != null ? first.posterUrl : null;
                }
                String description = first != null ? first.plot : null;
                Float rating = first != null ? first.rating : null;
                Integer year;
                String yearStr;
                if (first != null && (year = first.year) != null) {
                    yearStr = String.valueOf(year.intValue());
                } else {
                    yearStr = null;
                }
                String durString;
                if (first != null) {
                    Integer durationSeconds = Integer.valueOf(first.durationSeconds);
                    if (durationSeconds.intValue() <= 0) durationSeconds = null;
                    if (durationSeconds != null) {
                        durString = ChannelSyncUtil.concat(durationSeconds.intValue() / 60, " min");
                    } else {
                        durString = null;
                    }
                } else {
                    durString = null;
                }
                String genresStr;
                // Takes at most the first two genres, joined by a comma and a space, so [Drama,
                // Crime, War] gives "Drama, Crime". A blank result gives null.
                if (first == null || StringUtils.isBlank(genresStr = ListOps.joinToString(ListOps.take(first.genres, 2), ", ", null, null, null, 62))) {
                    genresStr = null;
                }
                // The metadata order is year, duration, genres, with missing parts dropped.
                ArrayList metaParts = ArrayUtils.filterNotNull(new String[]{yearStr, durString, genresStr});
                return new VodUiState(categories, selectedCategoryId, availableGenres, selectedGenres, selectedSort, null, title, backdrop, description, metaParts, rating, ids, progressByRatio, setMissingIds, hasLanguageFilter, 32);
            }
            default: {
                VodSnapshot input = (VodSnapshot) this.input;
                LanguageFilter langFilter = (LanguageFilter) this.first;
                Series2 series = (Series2) this.second;
                Set ids = (Set) this.ids;
                Map progressMap = (Map) this.third;
                RuntimeUtils.throwOnFailure(result);
                CategoryInfo catInfo = input.categoryInfo;
                // Category, genre and sorter data are read the same way as in variant 2.
                List categories = catInfo.page.items;
                String selectedCategoryId = catInfo.selectedId;
                GenreSelection genreSel = input.genreSelection;
                List availableGenres = genreSel.offered;
                GenreSelector selectedGenres = genreSel.selected;
                Sorter selectedSort = input.sorter;
                // Only this variant passes a sort option: the default one, next to the selected
                // sorter.
                SortOption sort = Sorter.DEFAULT_SORT;
                boolean hasLanguageFilter = !langFilter.selected.isEmpty();
                LinkedHashMap progressByRatio = new LinkedHashMap(MapUtilsKt.mapCapacity(progressMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
                    Object key = entry.getKey();
                    float ratio = ((WatchProgress) entry.getValue()).progressFraction();
                    Float ratioValue = ratio;
                    progressByRatio.put(key, ratioValue);
                }
                String title = series != null ? series.name : null;
                String backdrop;
                if (series == null || (backdrop = series.backdropUrl) == null) {
                    backdrop = series != null ? series.posterUrl : null;
                }
                String description = series != null ? series.plot : null;
                Float rating = series != null ? series.rating : null;
                Integer year;
                String yearStr;
                if (series != null && (year = series.year) != null) {
                    yearStr = String.valueOf(year.intValue());
                } else {
                    yearStr = null;
                }
                String seasonsStr;
                if (series != null) {
                    Integer seasons = Integer.valueOf(series.seasonCount);
                    if (seasons.intValue() <= 0) seasons = null;
                    if (seasons != null) {
                        seasonsStr = ChannelSyncUtil.concat(seasons.intValue(), " seasons");
                    } else {
                        seasonsStr = null;
                    }
                } else {
                    seasonsStr = null;
                }
                List genreList;
                String genresStr;
                // Unlike the movie case, the series genre list itself may be null, and that also
                // gives no genre text.
                if (series == null || (genreList = series.genres) == null
                        || StringUtils.isBlank(genresStr = ListOps.joinToString(ListOps.take(genreList, 2), ", ", null, null, null, 62))) {
                    genresStr = null;
                }
                ArrayList metaParts = ArrayUtils.filterNotNull(new String[]{yearStr, seasonsStr, genresStr});
                // The completed-ids slot is null here, because no completed subset is built for
                // series.
                return new VodUiState(categories, selectedCategoryId, availableGenres, selectedGenres, selectedSort, sort, title, backdrop, description, metaParts, rating, ids, progressByRatio, null, hasLanguageFilter, 8192);
            }
        }
    }
}
