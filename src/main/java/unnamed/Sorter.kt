package unnamed

/**
 * The sort the movie and series grids offer (VodUiState.sort and sorts); [order] is the paged
 * catalogue query's ORDER BY.
 */
enum class Sorter(val order: SortOrder) {
    /** Newest additions first. */
    RECENT(SortOrder.RECENT),
    YEAR(SortOrder.YEAR),
    RATING(SortOrder.RATING),
    NAME(SortOrder.NAME),
    ;

    companion object {
        /** Every sort, in the order the picker lists them. */
        @JvmField
        val options: List<Sorter> = entries.toList()
    }
}
