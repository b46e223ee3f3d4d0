package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/**
 * The parental page's list (ComposeHelpers.pinSettingsList, kind 7): the heading with Back and
 * whether a PIN is set, then the first commit's ParentalControlContent sections "Adult content"
 * (variant 4) and "PIN" (variant 5). While adult content is hidden, "Show adult content" under
 * its section stands in for the first commit's adult toggle, which nothing in the first commit draws: it runs
 * that toggle's job (BooleanEffectTask kind 4), which asks for the PIN first when there is one.
 */
class PinSettingsContent(
    private val uiState: PinUiState,
    private val colors: ColorScheme,
    private val spacing: Dimensions,
    private val viewModel: ParentalPinViewModel,
    private val onBack: () -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val settings = uiState.settings
        scope.item("heading") {
            val back = remember { FocusRequester() }
            // The page takes the focus when it opens (and when a prompt closes, or Show or Hide takes its button away),
            // so the spine closes over it.
            LaunchedEffect(settings.adultShown) { runCatching { back.requestFocus() } }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing.spaceMedium.dp)) {
                SubPageButton("Back", Modifier.focusRequester(back), onClick = onBack)
                UiHelpers.showText("Parental controls", subtitle = if (settings.pinSet) "PIN set" else "No PIN set")
            }
        }
        scope.item("message") {
            // What BooleanEffectTask kind 4 posts after adult content was shown or hidden.
            val message by viewModel.message.text.collectAsState()
            message?.let { AppText(it, style = SolviRioTheme.typography.body) }
        }
        scope.item("adult") { section(4)() }
        if (!settings.adultShown) {
            scope.item("show") { SubPageButton("Show adult content", onClick = viewModel::showAdultContent) }
        }
        scope.item("pin") { section(5)() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun section(variant: Int) =
        ParentalControlContent(spacing, uiState, viewModel, colors, variant) as @Composable LazyItemScope.() -> Unit
}
