/*
 * Each suspend function writes its Boolean argument through the store's dataStore under one fixed
 * AppUi key, one for reduce-motion and one for showing channel numbers.
 */
package unnamed

import unnamed.PreferenceStore2 as UiPrefsController

internal suspend fun UiPrefsController.toggleReduceMotion(enabled: Boolean) {
    dataStore.writePreference(AppUi.reduceMotionKey, enabled)
}

internal suspend fun UiPrefsController.toggleShowChannelNumbers(enabled: Boolean) {
    dataStore.writePreference(AppUi.showChannelNumbersKey, enabled)
}
