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
) {
    companion object {
        /** In-app updates are on when the build names an update server (as the companion's update section says). */
        @JvmStatic
        fun isEnabled(): Boolean = AppUi.UPDATE_MANIFEST_URL.isNotBlank()
    }
}
