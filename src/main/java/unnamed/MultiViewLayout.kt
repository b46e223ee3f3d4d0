package unnamed

/** The multi-view layout under the name TvController and the settings store's readers use. */
typealias MultiViewLayout = PaneLayout
