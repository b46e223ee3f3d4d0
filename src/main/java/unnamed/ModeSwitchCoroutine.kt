package unnamed

/**
 * Each toggle writes just its own boolean key.
 */
private suspend fun UiPrefsController.toggleReduceMotion(enabled: Boolean) {
    dataStore.writePreference(AppUi.reduceMotionKey, enabled)
}

private suspend fun UiPrefsController.toggleShowChannelNumbers(enabled: Boolean) {
    dataStore.writePreference(AppUi.showChannelNumbersKey, enabled)
}
