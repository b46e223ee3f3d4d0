package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, held as packed Compose colour values ([Color.value]) so Java composables can
 * read them as longs. One preset per ThemeMode is in [ColorPresets]; Kotlin code reads them as
 * [Color] through [ThemePalette].
 */
class ColorScheme(
    @JvmField val background: Long,
    @JvmField val spineBackground: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceRaised: Long,
    @JvmField val accent: Long,
    @JvmField val onAccent: Long,
    @JvmField val focus: Long,
    @JvmField val onFocus: Long,
    /** Primary text on background and surfaces. */
    @JvmField val onSurface: Long,
    @JvmField val textSecondary: Long,
    @JvmField val textMuted: Long,
    /** Warnings. */
    @JvmField val attention: Long,
    /** Errors. */
    @JvmField val danger: Long,
    @JvmField val live: Long,
    @JvmField val recording: Long,
    /** Unfilled part of progress bars. */
    @JvmField val track: Long,
) {
    /** Status lines (PairingContent's "Starting the companion server…"). */
    @JvmField val statusText: Long = textSecondary

    /** The companion's PIN. */
    @JvmField val pinText: Long = accent

    /** Hints under a page's content (the companion's network notes). */
    @JvmField val hintText: Long = textSecondary

    /** Why something is off (the companion server's message). */
    @JvmField val messageText: Long = danger

    /** A dialog card's 1 dp outline (ContentDialogs). */
    @JvmField val outline: Long = track

    /** Secondary text on a surface (a dialog's message and its "More below" hint). */
    @JvmField val onSurfaceVariant: Long = textSecondary

    /** Text on the page (AppUtils2.languageTile's name). */
    @JvmField val textPrimary: Long = onSurface

    /** A kept language's name (AppUtils2.languageTile). */
    @JvmField val accentText: Long = accent

    /** The reason under Detail's "No episodes listed" (EpisodeListContent case 1). */
    @JvmField val errorContent: Long = danger

    companion object {
        /** Builds a scheme from 0xAARRGGBB values, in the order of the constructor. */
        @JvmStatic
        fun of(vararg argb: Long): ColorScheme {
            val c = LongArray(argb.size) { Color(argb[it]).value.toLong() }
            return ColorScheme(
                c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
            )
        }
    }
}
