package unnamed

/** A season of a series on the detail page (DetailUiState.seasons, read by EpisodeListContent case 1): its number and title. */
data class Season(@JvmField val seasonNumber: Int, @JvmField val title: String)
