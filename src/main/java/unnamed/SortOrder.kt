package unnamed

/** Order of the paged movie and series grids; PagedQuery picks CatalogQueryFactory's query of this order by its ordinal. */
enum class SortOrder {
    /** Newest additions first. */
    RECENT,
    /** Newest year first. */
    YEAR,
    /** Highest rating first. */
    RATING,
    /** By name. */
    NAME,
}
