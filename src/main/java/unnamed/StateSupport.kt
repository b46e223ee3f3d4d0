package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A page's heading as the first commit's Kotlin content draws it with its composer (AppUtils2.languagesScreen). */
object StateSupport {
    /** [title] in the heading style; the two trailing parameters are left at their defaults by the caller. */
    @JvmStatic
    fun sectionTitle(title: String, modifier: Modifier?, subtitle: String?, action: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { TextComposables.label(title, modifier ?: Modifier) }
}
