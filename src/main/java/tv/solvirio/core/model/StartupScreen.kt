package tv.solvirio.core.model

/**
 * Where the app lands when it starts ("Open on"). Stored by name under AppUi.startupScreenKey.
 */
enum class StartupScreen(val label: String) {
    HOME("Home"),
    CHANNELS("Channels"),
    GUIDE("TV guide")
}
