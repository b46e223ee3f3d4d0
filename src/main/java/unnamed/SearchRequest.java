package unnamed;

import kotlin.Pair;

/** What a player tile plays. */
public abstract class SearchRequest {
    /** The favourite key of the item (id and kind), or null when it has none. */
    public abstract Pair toCategoryRule();
}
