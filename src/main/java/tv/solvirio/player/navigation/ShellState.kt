package tv.solvirio.player.navigation

import tv.solvirio.core.model.StartupScreen
import unnamed.MainState
import unnamed.ProfileKind

// MainState as the app shell reads it: VersionCheckViewModel's MainState names these isLoading,
// hasEvents and adultVisible.

/** True until the first real main state arrives (the view model starts from a loading state). */
internal val MainState.isHydrating: Boolean get() = isLoading

/** Whether the Events section is shown on the spine. */
internal val MainState.eventsEnabled: Boolean get() = hasEvents

/** Whether the Adult section is shown on the spine (the profile does not hide adult content). */
internal val MainState.adultEnabled: Boolean get() = adultVisible

/** The section to start in when sources exist: the "Open on" setting (startupScreen). */
internal val MainState.startSection: ProfileKind
    get() = when (preferences.startupScreen) {
        StartupScreen.HOME -> ProfileKind.HOME
        StartupScreen.CHANNELS -> ProfileKind.CHANNELS
        StartupScreen.GUIDE -> ProfileKind.GUIDE
    }

/** The settings pages opened from Settings; the spine shows Settings as selected on each of them. */
internal val settingsSections: List<Destination> = listOf(
    PlaylistSettings.INSTANCE,
    SmartSettings.INSTANCE,
    CountryFilterScreen.INSTANCE,
    LanguageFilterScreen.INSTANCE,
    ParentalControls.INSTANCE,
    CompanionSettings.INSTANCE,
    PlaybackSettings.INSTANCE,
    GuideSettings.INSTANCE,
    AppearanceSettings.INSTANCE,
    UpdateSettings.INSTANCE,
)
