package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import tv.solvirio.core.model.StartupScreen

class PreferenceStore2(val dataStore: DataStore<Preferences>) {
    val settingsFlow: Flow<AppSettings>
    val firstValueFlow: Flow<Long>
    val secondValueFlow: Flow<String?>

    init {
        val data = dataStore.data
        val guarded = data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }
        // Errors from the data flow are handled before the mapping stage sees them.
        settingsFlow = guarded.mapped(8)
        val data1 = dataStore.data
        firstValueFlow = data1.mapped(9)
        val data2 = dataStore.data
        secondValueFlow = data2.mapped(10)
        dataStore.data
    }

    suspend fun readTimestamp(): Long {
        val prefs = dataStore.data.first()
        val value = prefs[AppUi.lastUpdateCheckKey]
        // A missing key reads as 0.
        return value ?: 0L
    }

    suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        // DataStore edit applies the change as one atomic read-modify-write, so concurrent puts do
        // not overwrite each other.
        dataStore.edit { it[key] = value }
    }

    suspend fun saveTimedEntry(index: Int, value: Long) {
        // The parental lockout: index is the failure count and value the locked-until time
        // (DelayedTask case 6 sets both in one edit).
        dataStore.edit { DelayedTask(6, index, value, null).invoke(it) }
    }

    suspend fun saveFlag(key: String, value: Boolean) {
        dataStore.edit {
            // The set holds the switched-off features, so an empty set means every feature is on.
            val disabled = it[AppUi.smartFeaturesDisabledKey] ?: emptySet()
            it[AppUi.smartFeaturesDisabledKey] = if (value) disabled - key else disabled + key
        }
    }

    /** Maps each stored snapshot through FlowMapper's [kind] (8 = all settings, 9 = last update check, 10 = last channel). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<Preferences>.mapped(kind: Int): Flow<T> =
        transform { FlowMapper(this as FlowCollector<Any?>, this@PreferenceStore2, kind).emit(it) }

    suspend fun <T> writePreference(key: Preferences.Key<T>, value: T) = put(key, value)

    /** The settings snapshot flow under the name the player and the companion read it by. */
    val settings: Flow<AppSettings>
        get() = settingsFlow

    suspend fun setActiveProfile(id: Long) = put(AppUi.activeProfileKey, id)
    suspend fun setStartupScreen(screen: StartupScreen) = put(AppUi.startupScreenKey, screen.name)
    suspend fun setTheme(theme: AppTheme) = put(AppUi.themeKey, theme.name)
    suspend fun setShowChannelNumbers(enabled: Boolean) = toggleShowChannelNumbers(enabled)
    suspend fun setShowClock(enabled: Boolean) = put(AppUi.showClockKey, enabled)
    suspend fun setReduceMotion(enabled: Boolean) = toggleReduceMotion(enabled)
    suspend fun setGuideDaysAhead(days: Int) = put(AppUi.guideDaysKey, days)
    suspend fun setCatalogRefreshHours(hours: Int) = put(AppUi.catalogRefreshHoursKey, hours)
    suspend fun setAutoplayNextEpisode(enabled: Boolean) = put(AppUi.autoplayNextKey, enabled)
    suspend fun setRememberLastChannel(enabled: Boolean) = put(AppUi.rememberLastChannelKey, enabled)
    suspend fun setBufferSize(ms: Int) = put(AppUi.bufferSizeKey, ms)
    suspend fun setDefaultAspectMode(mode: AspectMode) = put(AppUi.aspectModeKey, mode.name)
    suspend fun setPreferredAudioLanguage(language: String) = put(AppUi.audioLanguageKey, language)
    suspend fun setPreferredSubtitleLanguage(language: String) = put(AppUi.subtitleLanguageKey, language)
    suspend fun setSubtitleScale(scale: Float) = put(AppUi.subtitleScaleKey, scale)
    suspend fun setHardwareDecoding(enabled: Boolean) = put(AppUi.hardwareDecodingKey, enabled)
    suspend fun setTunnelingEnabled(enabled: Boolean) = put(AppUi.tunnelingKey, enabled)
    suspend fun setMultiViewLayout(layout: PaneLayout) = put(AppUi.multiviewLayoutKey, layout.name)
    suspend fun setAutoUpdateCheck(enabled: Boolean) = put(AppUi.autoUpdateCheckKey, enabled)
    suspend fun setSmartModeEnabled(enabled: Boolean) = put(AppUi.smartModeKey, enabled)
    suspend fun setCompanionEnabled(enabled: Boolean) = put(AppUi.companionEnabledKey, enabled)
    suspend fun setLastChannel(channelId: String) = put(AppUi.lastChannelKey, channelId)
    suspend fun setLastUpdateCheck(at: Long) = put(AppUi.lastUpdateCheckKey, at)

    /** [key] may carry the companion's "smart." prefix. */
    suspend fun setSmartFeature(key: String, enabled: Boolean) = saveFlag(key.removePrefix("smart."), enabled)

    /** The settings snapshot flow under the name the catalog upgrade and update check read it by. */
    val preferences: Flow<AppSettings>
        get() = settingsFlow

    /** [readTimestamp] (the last update check) under the update check's name. */
    suspend fun readLastCheck(): Long = readTimestamp()

    /** Stores [value] under [key] (the catalog upgrade writes its version marker with it). */
    suspend fun <T> writeTimestamp(key: Preferences.Key<T>, value: T) = put(key, value)
}

/** Stores [value] under [key] (ModeSwitchCoroutine's toggles write through the store's DataStore with it). */
suspend fun <T> DataStore<Preferences>.writePreference(key: Preferences.Key<T>, value: T) {
    edit { it[key] = value }
}
