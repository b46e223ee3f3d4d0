/*
 * Merges several catalogue copies of one series into one stitched result. groupBySeries finds the
 * requested series among the candidates, groups episodes by the series they belong to, and takes
 * the copy with the most distinct seasons as the reference; a copy holding a single season that
 * the reference also covers and goes beyond may be dropped. The kept copies' episodes are then
 * deduplicated by season and episode number, a season entry is chosen or built for each season,
 * and missing metadata on the selected series is filled from the other kept copies. toResult is
 * the unstitched single-series result, and keyByRenamedName keys named items by id after applying
 * a rename map.
 */
package unnamed;

// The members of SeriesGrouper (an R8 helper class) that wait on classes and fields the tree lacks: the stitching of
// several copies of one series (NamedItem, HabitKey, MapUtilsKt, MediaItem seasons, another version's Episode and
// SeriesItem fields). Out of the build (README); SeriesStitcher.kt does the stitching. Move a member back to
// SeriesGrouper.java once it compiles there.

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Holds only static helpers with no fields, so nothing is shared between calls.
 */
abstract class SeriesGrouperParked {
    /**
     * Returns a map from each item's key to its item. With no renames the keys are the items' own
     * ids in list order, and a later item with a repeated id replaces the earlier one. With
     * renames, an id found in renames is replaced by its mapped name, and when two items land on
     * one key the one with strictly higher priority wins, so on a tie the first seen stays; e.g.
     * ids "a" and "b" both renamed to "x" with priorities 2 and 5 give "x" mapped to the "b" item,
     * copied under "x".
     */
    public static HashMap keyByRenamedName(List list, Map renames) {
        // The getClass call throws NullPointerException for a null list before any work is done.
        list.getClass();
        // With an empty rename map no priorities are compared at all.
        if (renames.isEmpty()) {
            int size = CollectionUtils2.collectionSizeOf(list, 10);
            int mappedCapacity = MapUtilsKt.mapCapacity(size);
            int capacity = mappedCapacity < 16 ? 16 : mappedCapacity;
            LinkedHashMap byId = new LinkedHashMap(capacity);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item;
                Object next = item = iterator.next();
                byId.put(((NamedItem) item).id, next);
            }
            return byId;
        }
        // This branch returns a plain HashMap, so unlike the empty-renames branch its iteration
        // order does not follow the list.
        HashMap byId = new HashMap(list.size());
        for (NamedItem named : (List<NamedItem>) list) {
            String key = named.id;
            String renamed = (String) renames.get(key);
            if (renamed == null) {
                renamed = key;
            }
            NamedItem existing = (NamedItem) byId.get(renamed);
            if (existing != null && named.priority <= existing.priority) {
                continue;
            }
            // Only an item whose key changed is copied, so unrenamed items are stored as the same
            // instances.
            if (!StringUtils.areEqual(renamed, key)) {
                named = NamedItem.copy(named, renamed, null, 126);
            }
            byId.put(renamed, named);
        }
        return byId;
    }
    /**
     * Wraps one series without stitching: its members come from CoroutineUtils.membersOf, the
     * given seasons and episodes pass through unchanged, and the alias map is empty.
     */
    public static StitchedSeries toResult(SeriesItem series, List seasons, List episodes) {
        series.getClass();
        return new StitchedSeries(series, CoroutineUtils.membersOf(series), seasons, episodes, EmptyMap.INSTANCE);
    }

    /**
     * sourceId is the id of the requested series; it is matched against SeriesItem.id, while
     * episodes and media items are tied to a series through their own sourceId field. The order of
     * seriesList matters: it breaks ties for the reference series and decides which copy fills
     * missing metadata first.
     */
    public static StitchedSeries groupBySeries(String sourceId, ArrayList seriesList, List mediaItems, ArrayList episodes) {
        // Throws NullPointerException for a null sourceId.
        sourceId.getClass();
        Object selected = null;
        for (Object element : seriesList) {
            if (StringUtils.areEqual(((SeriesItem) element).id, sourceId)) {
                selected = element;
                break;
            }
        }
        SeriesItem selectedSeries = (SeriesItem) selected;
        List emptyList = EmptyList.INSTANCE;
        // When the requested id is absent nothing is stitched: the first candidate is returned
        // bare, or SeriesGrouper.EMPTY when there are no candidates.
        if (selectedSeries == null) {
            SeriesItem first = (SeriesItem) CollectionUtils.firstOrNull(seriesList);
            if (first == null) {
                return toResult(SeriesGrouper.EMPTY, emptyList, emptyList);
            }
            return toResult(first, emptyList, emptyList);
        }
        int idCount = CollectionUtils2.collectionSizeOf(seriesList, 10);
        ArrayList ids = new ArrayList(idCount);
        for (SeriesItem series : (List<SeriesItem>) seriesList) {
            ids.add(series.id);
        }
        // Groups episodes by the series id they carry, keeping input order inside each group; a
        // group whose key matches no candidate id is never looked up.
        LinkedHashMap episodesByKey = new LinkedHashMap();
        for (Episode episode : (List<Episode>) episodes) {
            String seriesKey = episode.sourceId;
            Object group = episodesByKey.get(seriesKey);
            if (group == null) {
                group = new ArrayList();
                episodesByKey.put(seriesKey, group);
            }
            ((List) group).add(episode);
        }
        int seasonsCapacity = MapUtilsKt.mapCapacity(CollectionUtils2.collectionSizeOf(ids, 10));
        Iterable iterable;
        Map seasonsById = new LinkedHashMap((seasonsCapacity < 16 ? 16 : seasonsCapacity));
        for (Object element : ids) {
            iterable = (List) episodesByKey.get((String) element);
            if (iterable == null) {
                iterable = emptyList;
            }
            int numberCount = CollectionUtils2.collectionSizeOf(iterable, 10);
            ArrayList numbers = new ArrayList(numberCount);
            for (Episode ep : (Iterable<Episode>) iterable) {
                numbers.add(ep.season);
            }
            // Each candidate id maps to its set of distinct season numbers; a series with no
            // episodes gets an empty set.
            seasonsById.put(element, CollectionUtils.toSet(CollectionUtils.toList(CollectionUtils.sorted(CollectionUtils.distinct(numbers)))));
        }
        Long airDate = null;
        // The search for the reference series starts from the first candidate id.
        String bestId = (String) CollectionUtils.firstOrNull(ids);
        Set keptIds;
        if (bestId == null) {
            keptIds = EmptySet.INSTANCE;
        } else {
            // The series with the most distinct seasons is the reference
            for (String id : (List<String>) ids) {
                // Only a strictly larger season count replaces the current choice, so among ties
                // the earliest series in seriesList stays the reference; e.g. season sets of sizes
                // 2, 3 and 3 pick the second series.
                if (((Set) MapUtilsKt.getValueOrThrow(id, seasonsById)).size() > ((Set) MapUtilsKt.getValueOrThrow(bestId, seasonsById)).size()) {
                    bestId = id;
                }
            }
            List bestEpisodes = (List) episodesByKey.get(bestId);
            if (bestEpisodes == null) {
                bestEpisodes = emptyList;
            }
            LinkedHashSet set = new LinkedHashSet();
            // Every id other than the reference reaches set.add unless all the checks below hold,
            // and the reference itself is always kept.
            for (String id : (List<String>) ids) {
                if (!StringUtils.areEqual(id, bestId)) {
                    Set seasonSet = (Set) MapUtilsKt.getValueOrThrow(id, seasonsById);
                    // Only a series with exactly one distinct season can be dropped; one with none
                    // or several is kept.
                    if (seasonSet.size() == 1) {
                        int onlySeason = ((Number) CollectionUtils.first((Iterable) seasonSet)).intValue();
                        int sameSeasonCount;
                        if (bestEpisodes.isEmpty()) {
                            sameSeasonCount = 0;
                        } else {
                            Iterator iterator = bestEpisodes.iterator();
                            sameSeasonCount = 0;
                            while (iterator.hasNext()) {
                                // The ++count < 0 test catches an int count that wraps past its
                                // maximum and throws through CoroutineUtils.throwCountOverflow.
                                if (((Episode) iterator.next()).season == onlySeason && ++sameSeasonCount < 0) {
                                    CoroutineUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // If the reference has no episode in this series' only season, the series
                        // is kept.
                        if (sameSeasonCount != 0) {
                            iterable = (Iterable) MapUtilsKt.getValueOrThrow(bestId, seasonsById);
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator iterator = iterable.iterator();
                                // The reference series has a season after this one's only season
                                boolean olderThanBest = false;
                                while (iterator.hasNext()) {
                                    if (((Number) iterator.next()).intValue() > onlySeason) {
                                        olderThanBest = true;
                                        break;
                                    }
                                }
                                // If the reference has no season numbered above this one, the
                                // series is kept.
                                if (olderThanBest) {
                                    int laterEpisodeCount;
                                    if (bestEpisodes.isEmpty()) {
                                        laterEpisodeCount = 0;
                                    } else {
                                        Iterator laterIterator = bestEpisodes.iterator();
                                        laterEpisodeCount = 0;
                                        while (laterIterator.hasNext()) {
                                            // Counts the reference's episodes in this season and
                                            // in every later season.
                                            if (((Episode) laterIterator.next()).season >= onlySeason && ++laterEpisodeCount < 0) {
                                                CoroutineUtils.throwCountOverflow();
                                                throw null;
                                            }
                                        }
                                    }
                                    List idEpisodes = (List) episodesByKey.get(id);
                                    if (idEpisodes == null) {
                                        idEpisodes = emptyList;
                                    }
                                    // The series is dropped when it holds at least as many
                                    // episodes as that count. Worked: a reference with seasons 1
                                    // to 3 holds 20 episodes in seasons 2 and 3; a series holding
                                    // only season 2 is dropped with 25 episodes and kept with 8.
                                    if (idEpisodes.size() >= laterEpisodeCount) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                set.add(id);
            }
            keptIds = set;
        }
        // If the requested series itself was dropped, it is returned alone with only its own media
        // items and episodes and no aliases.
        if (!keptIds.contains(sourceId)) {
            ArrayList sourceItems = new ArrayList();
            Iterator iterator = mediaItems.iterator();
            while (iterator.hasNext()) {
                Object item;
                Object next = item = iterator.next();
                if (StringUtils.areEqual(((MediaItem) item).sourceId, sourceId)) {
                    sourceItems.add(next);
                }
            }
            ArrayList sourceEpisodes = new ArrayList();
            for (Object episode : episodes) {
                if (StringUtils.areEqual(((Episode) episode).sourceId, sourceId)) {
                    sourceEpisodes.add(episode);
                }
            }
            return toResult(selectedSeries, sourceItems, sourceEpisodes);
        }
        ArrayList keptSeries = new ArrayList();
        for (Object series : seriesList) {
            if (keptIds.contains(((SeriesItem) series).id)) {
                keptSeries.add(series);
            }
        }
        // The same single-series result applies when at most one copy survives, so the merge below
        // only runs with two or more kept copies.
        if (keptSeries.size() <= 1) {
            ArrayList sourceItems = new ArrayList();
            Iterator iterator = mediaItems.iterator();
            while (iterator.hasNext()) {
                Object item;
                Object next = item = iterator.next();
                if (StringUtils.areEqual(((MediaItem) item).sourceId, sourceId)) {
                    sourceItems.add(next);
                }
            }
            ArrayList sourceEpisodes = new ArrayList();
            for (Object episode : episodes) {
                if (StringUtils.areEqual(((Episode) episode).sourceId, sourceId)) {
                    sourceEpisodes.add(episode);
                }
            }
            return toResult(selectedSeries, sourceItems, sourceEpisodes);
        }
        int keptIdCount = CollectionUtils2.collectionSizeOf(keptSeries, 10);
        ArrayList keptIdList = new ArrayList(keptIdCount);
        for (SeriesItem series : (List<SeriesItem>) keptSeries) {
            keptIdList.add(series.id);
        }
        // Maps each kept id to the index its IndexedEntry carries; these indexes rank the kept
        // series in the episode ordering below.
        ValueSource valueSource = new ValueSource(0, keptIdList);
        MappedIterable mapped = new MappedIterable(2, valueSource);
        int indexCapacity = MapUtilsKt.mapCapacity(CollectionUtils2.collectionSizeOf(mapped, 10));
        Map indexByKey = new LinkedHashMap((indexCapacity < 16 ? 16 : indexCapacity));
        Iterator iterator = mapped.iterator();
        while (true) {
            MappedIterator iter = (MappedIterator) iterator;
            if (!iter.delegate.hasNext()) {
                break;
            }
            IndexedEntry entry = (IndexedEntry) iter.next();
            int index = entry.index;
            indexByKey.put((String) entry.value, index);
        }
        LinkedHashMap firstByKey = new LinkedHashMap();
        HashMap aliases = new HashMap();
        ArrayList filtered = new ArrayList();
        // Only episodes of kept series take part in the merge.
        for (Episode episode : (List<Episode>) episodes) {
            if (indexByKey.containsKey(((Episode) episode).sourceId)) {
                filtered.add(episode);
            }
        }
        // Keep the first episode per (season, episode) pair and remember the ids it replaces
        for (Episode episode : (List<Episode>) CollectionUtils.sortedWith(filtered, BatteryUtils.requireAll(new RankComparator(20, indexByKey), new DispatchFunction2(0), new DispatchFunction2(1), new DispatchFunction2(2)))) {
            // Episodes arrive ordered first by RankComparator over indexByKey and then by three
            // DispatchFunction2 keys, so the first episode met for a season and episode number
            // pair is the one kept.
            int season = episode.season;
            String seriesId = episode.id;
            Integer seasonBoxed = season;
            Integer episodeBoxed = episode.episodeNumber;
            HabitKey habitKey = new HabitKey(seasonBoxed, episodeBoxed);
            Episode existing = (Episode) firstByKey.get(habitKey);
            if (existing == null) {
                firstByKey.put(habitKey, episode);
            } else {
                String existingId = existing.id;
                // A later duplicate is left out of the result; its id is recorded as an alias of
                // the kept episode's id, unless the two ids are equal.
                if (!StringUtils.areEqual(existingId, seriesId)) {
                    aliases.put(seriesId, existingId);
                }
            }
        }
        Collection values = firstByKey.values();
        values.getClass();
        // The surviving episodes are sorted again by two further DispatchFunction2 keys for the
        // result.
        List uniqueEpisodes = CollectionUtils.sortedWith((Iterable) values, BatteryUtils.requireAll(new DispatchFunction2(3), new DispatchFunction2(4)));
        int idListCount = CollectionUtils2.collectionSizeOf(keptSeries, 10);
        ArrayList idList = new ArrayList(idListCount);
        for (SeriesItem series : (List<SeriesItem>) keptSeries) {
            idList.add(series.id);
        }
        // indexById is built from the kept series the same way as indexByKey and ranks media items
        // by their source; a lower index wins.
        ValueSource idSource = new ValueSource(0, idList);
        MappedIterable mappedIds = new MappedIterable(2, idSource);
        int idCapacity = MapUtilsKt.mapCapacity(CollectionUtils2.collectionSizeOf(mappedIds, 10));
        LinkedHashMap indexById = new LinkedHashMap((idCapacity < 16 ? 16 : idCapacity));
        Iterator idIterator = mappedIds.iterator();
        while (true) {
            MappedIterator iter = (MappedIterator) idIterator;
            if (!iter.delegate.hasNext()) {
                break;
            }
            IndexedEntry entry = (IndexedEntry) iter.next();
            int index = entry.index;
            indexById.put((String) entry.value, index);
        }
        // Only media items of kept series are candidates for season entries.
        ArrayList matchedItems = new ArrayList();
        for (Object item : mediaItems) {
            if (indexById.containsKey(((MediaItem) item).sourceId)) {
                matchedItems.add(item);
            }
        }
        // Its keys count as season numbers beside the media items' seasons, and its value for a
        // season gives that season entry's order.
        Map seasonIndex = TupleUtils.toMap(new KindedIterable(2, uniqueEpisodes));
        Set seasonKeys = seasonIndex.keySet();
        int seasonNumberCount = CollectionUtils2.collectionSizeOf(matchedItems, 10);
        ArrayList seasonNumbers = new ArrayList(seasonNumberCount);
        for (MediaItem mediaItem : (List<MediaItem>) matchedItems) {
            seasonNumbers.add(mediaItem.season);
        }
        // The season list is the sorted, distinct union of both sources, so a season known only
        // from episodes or only from media items still gets an entry.
        Iterable sortedSeasons = CollectionUtils.toList(CollectionUtils.sorted(CollectionUtils.distinct(SetUtils.union(seasonKeys, seasonNumbers))));
        int seasonItemCount = CollectionUtils2.collectionSizeOf(sortedSeasons, 10);
        ArrayList seasonItems = new ArrayList(seasonItemCount);
        for (Number number : (Iterable<Number>) sortedSeasons) {
            int intValue = number.intValue();
            ArrayList itemsForSeason = new ArrayList();
            for (Object item : matchedItems) {
                if (((MediaItem) item).season == intValue) {
                    itemsForSeason.add(item);
                }
            }
            // Pick the item of the highest-ranked series for this season
            Object chosen = null;
            Iterator candidates = itemsForSeason.iterator();
            if (candidates.hasNext()) {
                chosen = candidates.next();
                if (candidates.hasNext()) {
                    Integer integer = (Integer) indexById.get(((MediaItem) chosen).sourceId);
                    // A source missing from indexById ranks as Integer.MAX_VALUE; only a strictly
                    // lower rank replaces the choice, so among equal ranks the first item in
                    // mediaItems order wins.
                    int bestRank = integer != null ? integer.intValue() : Integer.MAX_VALUE;
                    do {
                        Object candidate;
                        Object candidateObj = candidate = candidates.next();
                        Integer rankBoxed = (Integer) indexById.get(((MediaItem) candidate).sourceId);
                        int rank;
                        if (rankBoxed != null) {
                            rank = rankBoxed;
                        } else {
                            rank = Integer.MAX_VALUE;
                        }
                        if (bestRank > rank) {
                            bestRank = rank;
                            chosen = candidateObj;
                        }
                    } while (candidates.hasNext());
                }
            }
            MediaItem seasonItem = (MediaItem) chosen;
            // The season order comes from seasonIndex, else from the chosen item's own order, else
            // 0.
            Integer seasonOrder = (Integer) seasonIndex.get(intValue);
            int seasonOrderValue;
            if (seasonOrder == null) {
                if (seasonItem != null) {
                    seasonOrder = seasonItem.order;
                } else {
                    seasonOrder = null;
                }
                if (seasonOrder == null) {
                    seasonOrderValue = 0;
                } else {
                    seasonOrderValue = seasonOrder;
                }
            } else {
                seasonOrderValue = seasonOrder;
            }
            MediaItem seasonEntry;
            // A chosen item is rebuilt with the current season number and the resolved order; its
            // id, source id and title must be non-null or getClass throws.
            if (seasonItem != null) {
                String id = seasonItem.id;
                String sourceId2 = seasonItem.sourceId;
                String title = seasonItem.title;
                String plot = seasonItem.plot;
                String poster = seasonItem.poster;
                Long timestamp = seasonItem.timestamp;
                id.getClass();
                sourceId2.getClass();
                title.getClass();
                seasonEntry = new MediaItem(id, sourceId2, intValue, title, plot, poster, seasonOrderValue, timestamp);
            } else {
                // With no media item for the season an entry is built under the requested series'
                // id; e.g. sourceId "s1" and season 3 give the id "s1:season:3", with no plot,
                // poster or timestamp.
                String label = new StringBuilder(sourceId).append(":season:").append(intValue).toString();
                String title = LayoutUtils.concatIntString(intValue, "Season ");
                seasonEntry = new MediaItem(label, sourceId, intValue, title, null, null, seasonOrderValue, null);
            }
            seasonItems.add(seasonEntry);
        }
        int seasonIdCount = CollectionUtils2.collectionSizeOf(uniqueEpisodes, 10);
        ArrayList seasonIds = new ArrayList(seasonIdCount);
        for (Iterator episodeIterator = uniqueEpisodes.iterator(); episodeIterator.hasNext(); ) {
            seasonIds.add(((Episode) episodeIterator.next()).season);
        }
        // seasonCount is the number of distinct seasons among the unique episodes, falling back to
        // the number of season entries when there are no episodes.
        int episodeSeasonCount = CollectionUtils.sorted(CollectionUtils.distinct(seasonIds)).size();
        int seasonCount;
        Integer seasonCountBoxed = episodeSeasonCount;
        if (episodeSeasonCount <= 0) {
            seasonCountBoxed = null;
        }
        if (seasonCountBoxed != null) {
            seasonCount = seasonCountBoxed.intValue();
        } else {
            seasonCount = seasonItems.size();
        }
        int episodeCount = uniqueEpisodes.size();
        // Each optional field keeps the selected series' value and otherwise takes the first
        // non-null value in keptSeries order; it stays null when every kept copy lacks it.
        String poster = selectedSeries.poster;
        if (poster == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                poster = series.poster;
                if (poster != null) break;
            }
        }
        String backdrop = selectedSeries.backdrop;
        if (backdrop == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                backdrop = series.backdrop;
                if (backdrop != null) break;
            }
        }
        String logo = selectedSeries.logo;
        if (logo == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                logo = series.logo;
                if (logo != null) break;
            }
        }
        Float rating = selectedSeries.rating;
        if (rating == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                rating = series.rating;
                if (rating != null) break;
            }
        }
        String plot = selectedSeries.plot;
        if (plot == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                plot = series.plot;
                if (plot != null) break;
            }
        }
        // For genres and cast an empty list counts as missing, and when every kept copy has an
        // empty list the result is the shared empty list rather than null.
        List genres = selectedSeries.genres;
        if (genres.isEmpty()) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                genres = series.genres;
                if (genres.isEmpty()) {
                    genres = null;
                }
                if (genres == null) continue;
                break;
            }
            if (genres == null) {
                genres = emptyList;
            }
        }
        List cast = selectedSeries.cast;
        if (cast.isEmpty()) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                cast = series.cast;
                if (cast.isEmpty()) {
                    cast = null;
                }
                if (cast == null) continue;
                break;
            }
            if (cast == null) {
                cast = emptyList;
            }
        }
        String director = selectedSeries.director;
        if (director == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                director = series.director;
                if (director != null) break;
            }
        }
        Integer year = selectedSeries.year;
        if (year == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                year = series.year;
                if (year != null) break;
            }
        }
        String trailerKey = selectedSeries.trailerKey;
        if (trailerKey == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                trailerKey = series.trailerKey;
                if (trailerKey != null) break;
            }
        }
        // airDate starts null and is set only here, from the selected series or else from the
        // first kept copy that has one.
        Long ownAirDate = selectedSeries.airDate;
        if (ownAirDate == null) {
            for (SeriesItem series : (List<SeriesItem>) keptSeries) {
                series.getClass();
                Long candidateDate = series.airDate;
                if (candidateDate != null) {
                    airDate = candidateDate;
                    break;
                }
            }
        } else {
            airDate = ownAirDate;
        }
        // Identity and classification fields come only from the selected series, never from other
        // copies; id, seriesId and name must be non-null or getClass throws.
        String id = selectedSeries.id;
        long sourceIdValue = selectedSeries.sourceIdValue;
        String seriesId = selectedSeries.seriesId;
        String name = selectedSeries.name;
        String categoryId = selectedSeries.categoryId;
        String country = selectedSeries.country;
        boolean isAdult = selectedSeries.isAdult;
        long addedAt = selectedSeries.addedAt;
        String stitchKey = selectedSeries.stitchKey;
        id.getClass();
        seriesId.getClass();
        name.getClass();
        SeriesItem merged = new SeriesItem(id, sourceIdValue, seriesId, name, year, poster, backdrop, logo, rating, plot, genres, cast, director, categoryId, country, seasonCount, episodeCount, trailerKey, isAdult, addedAt, airDate, stitchKey);
        // The result names the kept copies as members and carries the season entries, the unique
        // episodes and the episode alias map.
        return new StitchedSeries(merged, keptSeries, seasonItems, uniqueEpisodes, aliases);
    }
}
