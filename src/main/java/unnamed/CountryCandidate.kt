package unnamed

/** A catalogue row the country backfill looks at: its name, category name and stored country. */
data class CountryCandidate(val id: String, val name: String, val category: String?, val country: String?)
