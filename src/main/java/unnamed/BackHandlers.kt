package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

/** The system back as the first commit's Kotlin content handles it (AppUtils2.languagesScreen). */
object BackHandlers {
    /** BackHandler; [enabled] is true when bit 1 of [defaults] is set. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        BackHandler(enabled || defaults and 1 != 0) { onBack() }
    }
}
