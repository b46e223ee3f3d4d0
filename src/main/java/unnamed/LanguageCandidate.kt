package unnamed

/** A movie or series the language backfill looks at: its language tag and category name. */
data class LanguageCandidate(val id: String, val language: String?, val category: String?)
