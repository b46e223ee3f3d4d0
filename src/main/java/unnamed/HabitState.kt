package unnamed

/**
 * A profile's viewing habits for one daypart (six four-hour parts a day): each category kind's
 * share of the watched time ([values], summing to 1), and the kind of each live category by id
 * ([categoryLookup]). EMPTY when there is too little history or the feature is off.
 */
data class HabitState(
    val daypart: Int,
    val values: Map<CategoryKind, Float>,
    val categoryLookup: Map<String, CategoryKind>,
) {
    /** [values] under the name CategoryScorer reads. */
    @JvmField val kindWeights: Map<CategoryKind, Float> = values

    companion object {
        @JvmField
        val EMPTY = HabitState(daypart = -1, values = emptyMap(), categoryLookup = emptyMap())
    }
}
