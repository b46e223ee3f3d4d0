package unnamed

/**
 * The app's colour theme (ThemeMode in the companion settings). Stored by name under AppUi.themeKey.
 */
enum class AppTheme(val label: String) {
    MIDNIGHT("Midnight"),
    DARK("Dark"),
    LIGHT("Light"),
}

typealias ThemeMode = AppTheme
