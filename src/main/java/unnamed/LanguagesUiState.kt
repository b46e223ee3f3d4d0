package unnamed

/** What the language filter page shows: the catalogue's [languages] once read, and how many the profile keeps. */
data class LanguagesUiState(
    @JvmField val loading: Boolean = true,
    @JvmField val languages: List<LanguageOption> = emptyList(),
    @JvmField val selectedCount: Int = 0,
)
