package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Parental controls (route ParentalControls): the first commit's ComposeHelpers.parentalPinScreen,
 * which resolves its own view model (ParentalPinViewModel) and draws the settings list
 * (ParentalControlContent) or the open PIN prompt.
 */
@Composable
fun ParentalControlsScreen(onBack: () -> Unit) = ComposeHelpers.parentalPinScreen(onBack, null, null, currentComposer, 0)
