package unnamed

/** Order of the paged movie and series grids; [orderBy] is the query's ORDER BY clause. */
enum class SortOrder(val orderBy: String) {
    /** Newest additions first. */
    RECENT("addedAt DESC, id ASC"),
    /** Newest year first. */
    YEAR("year DESC, cleanName ASC, rowid ASC"),
    /** Highest rating first. */
    RATING("rating DESC, addedAt DESC, rowid DESC"),
    /** By name. */
    NAME("cleanName ASC, rowid ASC"),
}
