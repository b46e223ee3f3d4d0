/*
 * Holds a blank SeriesItem constant and returns, in list order, the first episode placed after a
 * given season and episode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;

public abstract class SeriesGrouper {
    public static final SeriesItem EMPTY = new SeriesItem("", 0L, "", "", null, null, null, null, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, null, null, null, 0, 0, null, false, 0L, null, null);

    public static Episode findFirstAfter(List list, int season, int episode) {
        Iterator iterator = list.iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                Episode ep = (Episode) item;
                int epSeason = ep.seasonNumber;
                // Skips entries at or before the target: for season 2, episode 3, entries 1x9 and
                // 2x3 are skipped, while 2x4 or 3x1 would be returned.
                if (epSeason <= season && (epSeason != season || ep.episodeNumber <= episode)) {
                    continue;
                }
            } else {
                // Null when nothing qualifies, including an empty list.
                item = null;
            }
            return (Episode) item;
        }
    }
}
