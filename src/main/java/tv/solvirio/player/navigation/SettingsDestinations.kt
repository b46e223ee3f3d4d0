package tv.solvirio.player.navigation

import unnamed.SettingsSection

/**
 * The page a row of the Settings hub opens (SettingsRoute's onOpenSection). The sections are in
 * settingsSections order, the order the hub lists them in.
 */
internal fun destination(section: SettingsSection): Destination = when (section) {
    SettingsSection.PLAYLISTS -> PlaylistSettings.INSTANCE
    SettingsSection.SMART -> SmartSettings.INSTANCE
    SettingsSection.COUNTRIES -> CountryFilterScreen.INSTANCE
    SettingsSection.LANGUAGES -> LanguageFilterScreen.INSTANCE
    SettingsSection.PARENTAL -> ParentalControls.INSTANCE
    SettingsSection.COMPANION -> CompanionSettings.INSTANCE
    SettingsSection.PLAYBACK -> PlaybackSettings.INSTANCE
    SettingsSection.GUIDE -> GuideSettings.INSTANCE
    SettingsSection.APPEARANCE -> AppearanceSettings.INSTANCE
    SettingsSection.UPDATES -> UpdateSettings.INSTANCE
}
