package unnamed

/**
 * Writes the boolean flag to one of three preference keys, chosen by [sidebarTabId].
 */
class SyncLambda(
    private val sidebarTabDao: SettingsScope,
    private val preferencesStore: Boolean,
    private val sidebarTabId: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Ids 0 and 1 select their own keys; any other id, negatives included, writes the
        // last-channel key.
        val key = when (sidebarTabId) {
            0 -> AppUi.autoplayNextKey
            1 -> AppUi.hardwareDecodingKey
            else -> AppUi.rememberLastChannelKey
        }
        sidebarTabDao.preferenceStore.writePreference(key = key, value = preferencesStore)
    }
}
