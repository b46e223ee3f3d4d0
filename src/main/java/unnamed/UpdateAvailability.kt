package unnamed

import tv.solvirio.core.model.StartupScreen

/**
 * Every stored setting with its default applied, as FlowMapper (kind 8) reads it from the
 * preferences store. The constructor order is the order FlowMapper passes the values in.
 * (FlowMapper calls it AppSettings; MainState, the settings screens and VersionCheckViewModel call
 * it UpdateAvailability.)
 */
data class UpdateAvailability(
    val activeProfileId: Long = 0L,
    val startupScreen: StartupScreen = StartupScreen.HOME,
    val theme: AppTheme = AppTheme.MIDNIGHT,
    val showChannelNumbers: Boolean = true,
    val guideDaysAhead: Int = 5,
    val autoplayNextEpisode: Boolean = true,
    val rememberLastChannel: Boolean = true,
    val bufferSizeMs: Int = 30000,
    val defaultAspectMode: AspectMode = AspectMode.FIT,
    val preferredAudioLanguage: String = "eng",
    val preferredSubtitleLanguage: String = "off",
    val subtitleScale: Float = 1.0f,
    val hardwareDecoding: Boolean = true,
    val tunnelingEnabled: Boolean = false,
    val catalogRefreshHours: Int = 24,
    val autoUpdateCheck: Boolean = true,
    val multiViewLayout: PaneLayout = PaneLayout.SINGLE,
    val multiViewChannels: List<String> = emptyList(),
    val smartMode: Boolean = true,
    val smartFeaturesDisabled: Set<String> = emptySet(),
    val companionEnabled: Boolean = false,
    val showClock: Boolean = true,
    val reduceMotion: Boolean = false,
    val catalogUpgradeVersion: Int = 0,
    val parentalFailures: Int = 0,
    val parentalLockedUntil: Long = 0L,
)

/** [UpdateAvailability.catalogUpgradeVersion] under the catalog upgrade's name. */
val UpdateAvailability.catalogVersion: Int get() = catalogUpgradeVersion

/** [UpdateAvailability.autoUpdateCheck] under the update check's name. */
val UpdateAvailability.autoCheckUpdates: Boolean get() = autoUpdateCheck
