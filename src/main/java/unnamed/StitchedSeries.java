/*
 * Holds an immutable series together with its members, seasons, episodes and an aliases map.
 * equals compares all five, and hashCode folds the three lists through HashHelper.hashStep with
 * multiplier 31.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StitchedSeries {
    public final SeriesItem series;
    public final List members;
    public final List<Season> seasons;
    public final List<Episode> episodes;
    public final Map aliases;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof StitchedSeries) {
            StitchedSeries stitchedSeries2 = (StitchedSeries) object;
            // The series goes through NullSafe.equalsNullable, while the lists and map call equals
            // directly and so must be non-null.
            if (NullSafe.equalsNullable(this.series, stitchedSeries2.series) && this.members.equals(stitchedSeries2.members) && this.seasons.equals(stitchedSeries2.seasons) && this.episodes.equals(stitchedSeries2.episodes)) return this.aliases.equals(stitchedSeries2.aliases);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode calls series.hashCode directly, so the series must be non-null to hash.
        int n = this.series.hashCode() * 31;
        int k = HashHelper.hashStep(this.members, n, 31);
        int k1 = HashHelper.hashStep(this.seasons, k, 31);
        int k2 = HashHelper.hashStep(this.episodes, k1, 31);
        // The aliases hash is added last without a further multiply.
        return this.aliases.hashCode() + k2;
    }

    public StitchedSeries(SeriesItem seriesItem, List list, List list2, List list3, Map map) {
        this.series = seriesItem;
        this.members = list;
        this.seasons = list2;
        this.episodes = list3;
        this.aliases = map;
    }

    @Override
    public final String toString() {
        return "StitchedSeries(series=" + this.series + ", members=" + this.members + ", seasons=" + this.seasons + ", episodes=" + this.episodes + ", aliases=" + this.aliases + ")";
    }
}
