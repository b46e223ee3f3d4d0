package unnamed

/**
 * A playlist sync in progress as the settings hub's Playlists row describes it
 * (SettingsUiState.syncProgress): the importer's stage and the share done so far.
 */
class SyncFilterState(private val progress: ImportProgress) : SyncFilter {
    /** "Refreshing channels 45%"; null before the importer reports a stage. */
    fun describe(): String? {
        val stage = progress.stage.value ?: return null
        val done = progress.fraction.value
        return "Refreshing " + stage.name.lowercase() + (if (done != null) " ${(done * 100f).toInt()}%" else "")
    }
}
