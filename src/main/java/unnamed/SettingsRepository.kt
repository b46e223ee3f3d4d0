package unnamed

/** The settings store under the name TvController and the player's view model use for it. */
typealias SettingsRepository = PreferenceStore2
