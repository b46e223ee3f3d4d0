package unnamed;

/** Two values read together (such as a season and an episode number); either may be null. */
public final class CategoryRule {
    public final Object first;
    public final Object second;

    public CategoryRule(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A map of the pairs' firsts to their seconds in insertion order; a later pair with the same
     * first overwrites an earlier one (as the Kotlin library's mapOf does).
     */
    public static java.util.Map mapOf(CategoryRule... pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        for (CategoryRule pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
