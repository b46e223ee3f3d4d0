package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Setup, the first-run source wizard (route Setup): ImportScreenContent draws the wizard's step
 * (pick M3U, Xtream or Stalker, fill the form, test the connection, save and import) over
 * [viewModel]; once the import is done, or goes on in the background ("Start watching"), [onFinished]
 * leaves for Home. [onBack] is null when Setup is the first screen.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SetupScreen(onFinished: () -> Unit, onBack: (() -> Unit)?, viewModel: ImportViewModel = appViewModel()) {
    val state = viewModel.state.collectAsState()
    val step = state.value.step
    BackHandler(enabled = step != ImportStep.SELECT || onBack != null) {
        when (step) {
            ImportStep.SELECT -> onBack?.invoke()
            ImportStep.IMPORTING -> viewModel.cancelImport()
            ImportStep.DONE -> onFinished()
            else -> viewModel.back()
        }
    }
    LaunchedEffect(step) { if (step == ImportStep.DONE) onFinished() }
    val content = remember(viewModel, onBack, state) { ImportScreenContent(viewModel, onBack, state) }
    Column(
        // Scrolls, so that a long form's buttons come into view as the D-pad reaches them.
        Modifier.fillMaxSize().background(LocalPalette.current.background).verticalScroll(rememberScrollState())
            .padding(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        AppText("Add a source", style = SolviRioTheme.typography.headline)
        (content as @Composable ColumnScope.(ImportStep) -> Unit)(step)
    }
}

/** Setup's first page (step SELECT, through AppUtils): the source kinds to pick ([onSelect]); Back only when [onBack] is given. */
@Composable
fun renderAddAccountScreen(onSelect: (SourceType) -> Unit, onBack: (() -> Unit)?) {
    AppText("What does your provider give you?", style = SolviRioTheme.typography.body)
    // The kinds take the focus each time the page opens (also back from a form, whose focused field went).
    FlowRow(Modifier.focusOnOpen(Unit), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (type in SourceType.entries) {
            SetupButton(type.label()) { onSelect(type) }
        }
    }
    if (onBack != null) SetupButton("Back", onClick = onBack)
}

/**
 * The connection form of the chosen kind (steps DETAILS and TESTING): its fields, the test's outcome
 * and counts, "Test connection", "Save & import" after a successful test, and Back.
 */
@Composable
fun renderConnectionForm(
    state: ImportState,
    onUpdateForm: ((ImportForm) -> ImportForm) -> Unit,
    onTest: () -> Unit,
    onSaveAndImport: () -> Unit,
    onBack: () -> Unit,
) {
    val typography = SolviRioTheme.typography
    val palette = LocalPalette.current
    val form = state.form
    // The form opens with its first field focused, so the remote's D-pad moves on from there.
    val first = remember { FocusRequester() }
    LaunchedEffect(state.mode) { first.requestFocus() }
    AppText(state.mode.label(), style = typography.title)
    when (state.mode) {
        SourceType.M3U -> {
            SetupField("Playlist URL", form.url, KeyboardType.Uri, first) { v -> onUpdateForm { it.copy(url = v) } }
            SetupField("TV guide URL (optional)", form.epgUrl, KeyboardType.Uri) { v -> onUpdateForm { it.copy(epgUrl = v) } }
        }
        SourceType.XTREAM -> {
            SetupField("Server address", form.url, KeyboardType.Uri, first) { v -> onUpdateForm { it.copy(url = v) } }
            SetupField("Username", form.username) { v -> onUpdateForm { it.copy(username = v) } }
            SetupField("Password", form.password, KeyboardType.Password) { v -> onUpdateForm { it.copy(password = v) } }
        }
        SourceType.STALKER -> {
            SetupField("Portal address", form.url, KeyboardType.Uri, first) { v -> onUpdateForm { it.copy(url = v) } }
            SetupField("MAC address", form.macAddress) { v -> onUpdateForm { it.copy(macAddress = v) } }
        }
    }
    SetupField("Name (optional)", form.name) { v -> onUpdateForm { it.copy(name = v) } }
    val result = state.result
    when {
        state.step == ImportStep.TESTING -> AppText("Testing the connection…", style = typography.body)
        state.message != null -> AppText(
            state.message,
            // The accent only for the passed test's own message: a failed or cancelled import after it is no success.
            style = typography.body.copy(color = if (result?.success == true && state.message == result.message) palette.accent else palette.danger),
        )
    }
    if (result != null && result.success) {
        val counts = listOfNotNull(
            result.liveCount?.let { if (it == 1) "1 channel" else "$it channels" },
            result.vodCount?.let { if (it == 1) "1 movie" else "$it movies" },
            result.seriesCount?.let { "$it series" },
        )
        if (counts.isNotEmpty()) AppText(counts.joinToString(" · "), style = typography.bodySmall)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        SetupButton("Test connection", enabled = !state.busy, onClick = onTest)
        if (result != null && result.success) {
            SetupButton("Save & import", enabled = !state.busy, onClick = onSaveAndImport)
        }
        SetupButton("Back", onClick = onBack)
    }
}

/**
 * The import's progress ([status], a SyncFilterState while the sync runs): its stage and count;
 * "Start watching" once the import has brought something in ([canWatch]), and Cancel.
 */
@Composable
fun renderImportProgress(status: Any?, canWatch: Boolean, onStartWatching: () -> Unit, onCancel: () -> Unit) {
    val typography = SolviRioTheme.typography
    AppText("Importing…", style = typography.title)
    if (status is SyncFilterState) {
        val stageName = status.stage?.name?.lowercase()?.replaceFirstChar { it.uppercase() } ?: "Starting"
        AppText(if (status.stageCount > 0) "$stageName: ${status.stageCount}" else stageName, style = typography.body)
    } else {
        AppText("Waiting for the network…", style = typography.body)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        if (canWatch) SetupButton("Start watching", onClick = onStartWatching)
        SetupButton("Cancel", onClick = onCancel)
    }
}

@Composable
private fun SetupField(
    label: String,
    value: String,
    keyboard: KeyboardType = KeyboardType.Text,
    focus: FocusRequester? = null,
    onChange: (String) -> Unit,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    // Text set from outside (the Stalker form's MAC prefix, the phone's keyboard) puts the cursor after it, so typing goes on from there.
    var field by remember { mutableStateOf(TextFieldValue()) }
    val shown = if (field.text == value) field else TextFieldValue(value, TextRange(value.length))
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText(label, style = typography.label.copy(color = palette.textSecondary))
        BasicTextField(
            value = shown,
            onValueChange = { field = it; if (it.text != shown.text) onChange(it.text) },
            singleLine = true,
            textStyle = typography.body.copy(color = palette.onSurface),
            cursorBrush = SolidColor(palette.accent),
            keyboardOptions = KeyboardOptions(keyboardType = keyboard),
            visualTransformation = if (keyboard == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            modifier = Modifier
                .widthIn(max = 720.dp)
                .fillMaxWidth()
                .then(if (focus != null) Modifier.focusRequester(focus) else Modifier)
                .focusOutline()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

/** A pill button of Setup and Home: accent while focused. */
@Composable
internal fun SetupButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) palette.accent else palette.surfaceRaised, RoundedCornerShape(24.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        AppText(text, style = typography.label.copy(color = if (focused) palette.background else palette.onSurface))
    }
}
