package tv.solvirio.core.network.stalker

/**
 * One page of a portal listing: its items, the portal's total item count and the page size.
 */
data class StalkerPage<T>(
    val items: List<T>,
    val total: Int,
    val perPage: Int,
) {
    /** Pages in the whole listing, at least 1. */
    val pageCount: Int
        get() {
            val size = perPage.coerceAtLeast(1)
            return ((total + size - 1) / size).coerceAtLeast(1)
        }
}
