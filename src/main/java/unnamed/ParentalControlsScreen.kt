package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Parental controls (route ParentalControls; the tree's ComposeHelpers.parentalPinScreen with the
 * sections of ParentalControlContent): whether adult content is shown, and the profile's PIN. While
 * a PIN prompt is open ([PinUiState.step] is not [PinStepNone]) the page shows the prompt instead,
 * and BACK closes it without changing anything.
 */
@Composable
fun ParentalControlsScreen(onBack: () -> Unit, viewModel: ParentalPinViewModel = appViewModel()) {
    val state by viewModel.state.collectAsState()
    val prompting = state.step != PinStepNone
    BackHandler(prompting, viewModel::dismissPrompt)
    BackHandler(!prompting, onBack)
    if (prompting) {
        PinPrompt(state, viewModel)
    } else {
        PinSettingsList(state, viewModel, onBack)
    }
}

@Composable
private fun PinSettingsList(state: PinUiState, viewModel: ParentalPinViewModel, onBack: () -> Unit) {
    val settings = state.settings
    // The header names whether a PIN is set (the first commit's parental header).
    SubPage("Parental controls", onBack, subtitle = if (settings.pinSet) "PIN set" else "No PIN set") {
        SubPageSection(
            "Adult content",
            "Channels, films and series your provider marks as adult, and anything whose category names it. Hidden everywhere at once \u2014 the channel list, the guide, both catalogues, search, the home screen and the phone companion.",
        ) {
            SubPageRow(
                if (settings.adultShown) "Adult content is shown" else "Adult content is hidden",
                if (settings.adultShown) "Hiding it does not need the PIN." else "Nothing marked adult appears anywhere on this television.",
            ) {
                if (settings.adultShown) {
                    SubPageButton("Hide", onClick = viewModel::hideAdultContent)
                } else {
                    // Showing asks for the PIN first when the profile has one.
                    SubPageButton("Show", onClick = viewModel::showAdultContent)
                }
            }
        }
        SubPageSection(
            "PIN",
            "4 digits, entered on the television. Wrong entries are counted, and the pad closes for a while after a few of them \u2014 that count survives closing the app, which is what stops it being guessed at leisure.",
        ) {
            SubPageRow(
                if (settings.pinSet) "A PIN is set" else "No PIN yet",
                if (settings.pinSet) "Changing or removing it needs the current PIN." else "Without one, anyone holding the remote can show adult content.",
            ) {
                if (settings.pinSet) {
                    // Change and Remove stay disabled while wrong PINs lock the prompt.
                    SubPageButton("Change", enabled = !state.isLocked(), onClick = viewModel::changePin)
                    SubPageButton("Remove", danger = true, enabled = !state.isLocked(), onClick = viewModel::removePin)
                } else {
                    SubPageButton("Set a PIN", primary = true, onClick = viewModel::setFirstPin)
                }
            }
        }
    }
}

/** The prompt of the open step: title, subtitle, the PIN field and its error line. */
@Composable
private fun PinPrompt(state: PinUiState, viewModel: ParentalPinViewModel) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val dimensions = LocalDimensions.current
    val step = state.step
    val title = when (step) {
        is PinStepVerify -> "Enter your PIN"
        PinStepCreate -> "Choose a PIN"
        is PinStepConfirm -> "Enter it again"
        else -> ""
    }
    val subtitle = when (step) {
        is PinStepVerify -> when (step.purpose) {
            PinPurpose.SHOW_ADULT -> "To show adult content"
            PinPurpose.CHANGE -> "To change your PIN"
            PinPurpose.REMOVE -> "To remove your PIN"
        }
        PinStepCreate -> "Pick 4 digits you will remember"
        is PinStepConfirm -> "Enter the same 4 digits once more"
        else -> ""
    }
    val focus = remember { FocusRequester() }
    // The field is disabled while a PIN is checked, which drops its focus; it takes it back after.
    val busy = state.isBusy()
    LaunchedEffect(step, busy) { if (!busy) focus.requestFocus() }
    // The fourth digit submits the entry.
    LaunchedEffect(state.entry) {
        if (state.entry.length == 4) viewModel.onSubmit(state.entry)
    }
    Column(
        Modifier.fillMaxSize().background(palette.background).padding(horizontal = dimensions.gutter, vertical = dimensions.top),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(title, style = typography.headline)
        AppText(
            subtitle,
            Modifier.padding(top = dimensions.small, bottom = dimensions.medium),
            style = typography.body.copy(color = palette.textSecondary, textAlign = TextAlign.Center),
        )
        BasicTextField(
            value = state.entry,
            onValueChange = viewModel::onEntryChange,
            enabled = !state.isBusy(),
            singleLine = true,
            textStyle = typography.display.copy(color = palette.onSurface, textAlign = TextAlign.Center),
            cursorBrush = SolidColor(palette.accent),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { viewModel.onSubmit(state.entry) }),
            modifier = Modifier
                .width(220.dp)
                .border(2.dp, if (state.error != null) palette.danger else palette.accent, RoundedCornerShape(12.dp))
                .padding(dimensions.medium)
                .focusRequester(focus),
        )
        // The error line keeps its height whether or not an error is shown.
        Box(Modifier.padding(top = dimensions.small).heightIn(min = 48.dp), contentAlignment = Alignment.TopCenter) {
            val error = state.error
            if (error != null) {
                AppText(error, style = typography.bodySmall.copy(color = palette.danger, textAlign = TextAlign.Center))
            }
        }
        AppText("Press Back to cancel", style = typography.labelSmall.copy(color = palette.textSecondary))
    }
}
