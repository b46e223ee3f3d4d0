/*
 * Orders GenreSelector items by title, ignoring case; the only constructor fixes mode at 0, so
 * every comparison takes the title path.
 */
package unnamed;

import java.util.Comparator;

public final class ChannelComparator implements Comparator {
    public final int mode;
    public final Comparator fallback;

    public ChannelComparator() {
        this.mode = 0;
        this.fallback = String.CASE_INSENSITIVE_ORDER;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to GenreSelector, so any other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                String group = ((GenreSelector) obj).title;
                String group2 = ((GenreSelector) obj2).title;
                return String.CASE_INSENSITIVE_ORDER.compare(group, group2);
            default:
                // Mode 1 (layout-node order) stands in ChannelComparatorParked.java (out of the build).
                return 0;
        }
    }
}
