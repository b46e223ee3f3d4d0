package unnamed

/**
 * Writes the boolean flag to one of three preference keys, chosen by [keyIndex].
 */
class SyncLambda(
    private val settingsScope: SettingsScope,
    private val enabled: Boolean,
    private val keyIndex: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Ids 0 and 1 select their own keys; any other id, negatives included, writes the
        // last-channel key.
        val key = when (keyIndex) {
            0 -> AppUi.autoplayNextKey
            1 -> AppUi.hardwareDecodingKey
            else -> AppUi.rememberLastChannelKey
        }
        settingsScope.preferenceStore.writePreference(key = key, value = enabled)
    }
}
