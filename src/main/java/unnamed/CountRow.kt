package unnamed

/**
 * One row of a grouped count query: the group key (category id, network key, ...) and how many
 * rows it holds.
 */
data class CountRow(
    val name: String,
    val count: Int,
)
