package unnamed

/** The theme's composition locals under the names the first commit's Kotlin content reads them by (AppUtils2.languagesScreen). */
object ThemeLocals {
    @JvmField
    val DIMENS = ResponsiveTheme.smallStyle

    @JvmField
    val COLORS = ResponsiveTheme.largeStyle

    @JvmField
    val TYPE = ResponsiveTheme.mediumStyle
}
