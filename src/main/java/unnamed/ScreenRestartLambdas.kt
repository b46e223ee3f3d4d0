package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Recomposes a screen of the first commit's Kotlin content with its arguments; [kind] 8: AppUtils2.languagesScreen. */
class ScreenRestartLambdas(
    private val onBack: () -> Any?, private val modifier: Modifier, private val viewModel: Any?, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            8 -> AppUtils2.languagesScreen(onBack, modifier, viewModel as LanguagesViewModel, composer, changed or 1)
            else -> throw IllegalStateException("ScreenRestartLambdas kind $kind")
        }
    }
}
