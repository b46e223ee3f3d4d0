package unnamed

/** What ChannelRowLambda's search rows read from their owner: the ids it marks (the active profile's favourites). */
class SearchState(@JvmField val selectedIds: Set<String>)
