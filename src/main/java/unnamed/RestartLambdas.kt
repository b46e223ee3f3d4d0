package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A screen function's restart block, selected by kind: it composes the screen again with the
 * arguments it had. Kind 3: UiHelpers.showCompanionSection (the companion page; a skipped page holds the caller's
 * nulls, and then takes its defaults again).
 */
class RestartLambdas(
    private val onBack: () -> Unit,
    private val modifier: Modifier?,
    private val viewModel: RemoteDisconnectScope?,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        UiHelpers.showCompanionSection(onBack, modifier, viewModel, composer, flags or 1)
    }
}
