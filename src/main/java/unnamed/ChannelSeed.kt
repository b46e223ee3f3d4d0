package unnamed

/** A movie or series the genre backfill classifies: title, country, language and genre tag. */
data class ChannelSeed(val id: String, val name: String, val country: String?, val language: String?, val tag: String?)
