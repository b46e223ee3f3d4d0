package unnamed;

import kotlin.Pair;

/** What a player tile plays. */
public abstract class SearchRequest {
    /** The favourite key of the item (id and kind), or null when it has none. */
    public abstract Pair toCategoryRule();

    /** The favourite key as (id, kind), or null when it has none. */
    @SuppressWarnings("unchecked")
    public final Pair<String, ItemType> rule() {
        return toCategoryRule();
    }

    /** The name shown for the item. */
    public abstract String getTitle();

    /** The second line shown under the title, or null. */
    public abstract String subtitle();

    /** The item's picture, or null. */
    public abstract String imageUrl();
}
