package unnamed

/**
 * A playlist sync in progress as the settings hub's Playlists row describes it
 * (SettingsUiState.syncProgress): the importer's stage and the share done so far.
 */
class SyncFilterState(private val progress: ImportProgress) : SyncFilter {
    /**
     * The stage and how many items the importer had handled when this was made: Setup's import page
     * shows them, and offers "Start watching" once [count] is above 0; a new one is made at each step.
     */
    val stage: ImportStage? = progress.stage.value
    val stageCount: Int = progress.matched.value
    /** The run's count, earlier stages' too, so "Start watching" stays once anything has come in. */
    @JvmField val count: Int = progress.earlier + stageCount

    /** "Refreshing channels 45%"; null before the importer reports a stage. */
    fun describe(): String? {
        val stage = progress.stage.value ?: return null
        val done = progress.fraction.value
        return "Refreshing " + stage.name.lowercase() + (if (done != null) " ${(done * 100f).toInt()}%" else "")
    }

    /** [describe] under the name PlaylistSyncStep's sync line calls; before the first stage, the line's general text. */
    fun statusText(): String = describe() ?: "Refreshing your playlists"
}
