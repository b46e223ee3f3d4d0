package unnamed

/** A catalogue row as the upgrade pages read it: id, name and (for series) the year. */
data class CatalogRow(val id: String, val name: String, val year: Int?)
