package unnamed

/**
 * What the update settings card shows (FlowStateViewModel.uiState): the update manager's status,
 * when the manifest was last checked (0 never), the autoUpdateCheck setting, and the last refresh.
 */
data class UiSnapshot(
    @JvmField val status: UpdateStatusValue,
    @JvmField val lastChecked: Long,
    @JvmField val autoUpdate: Boolean,
    @JvmField val refreshedAt: Long?,
)
