package unnamed

// Rows of EntityQuery's keyset pages over the channels, movies and series tables: the rowid cursor
// for the next page, then the columns in the order of each SELECT list.

data class ChannelIndexRow(
    val rowId: Long,
    val id: String,
    val name: String,
    val cleanName: String,
    val groupTitle: String?,
    val logoUrl: String?,
    val number: Int?,
    val sortOrder: Int,
    val isAdult: Boolean,
    val country: String?,
)

data class MovieRow(
    val rowId: Long,
    val id: String,
    val name: String,
    val cleanName: String,
    val genres: String?,
    val castNames: String?,
    val posterUrl: String?,
    val year: Int?,
    val isAdult: Boolean,
    val country: String?,
    val language: String?,
)

data class SeriesRow(
    val rowId: Long,
    val id: String,
    val name: String,
    val cleanName: String,
    val genres: String?,
    val castNames: String?,
    val posterUrl: String?,
    val year: Int?,
    val isAdult: Boolean,
    val country: String?,
    val language: String?,
)
