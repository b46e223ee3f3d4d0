package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The parental PIN prompt's field (pinPrompt). */
object PinFields {
    /**
     * Four hidden digits. The fourth digit submits them ([onSubmit]), as does Done. The field holds
     * the focus: it takes it when it shows, and again when it is enabled after a check (a disabled
     * field drops it), so a wrong PIN leaves it ready for the next try. [isError] draws its border
     * in the danger colour. A digit goes after those typed, also in a field composed anew over a kept entry (the
     * activity recreated), whose cursor would otherwise start before them.
     */
    @JvmStatic
    @Composable
    fun pinField(
        value: String,
        onValueChange: (String) -> Unit,
        onSubmit: (String) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        isError: Boolean,
    ) {
        val palette = LocalPalette.current
        val dimensions = LocalDimensions.current
        val focus = remember { FocusRequester() }
        LaunchedEffect(enabled) { if (enabled) focus.requestFocus() }
        LaunchedEffect(value) { if (value.length == 4) onSubmit(value) }
        BasicTextField(
            value = TextFieldValue(value, TextRange(value.length)),
            onValueChange = { onValueChange(it.text) },
            enabled = enabled,
            singleLine = true,
            textStyle = SolviRioTheme.typography.display.copy(color = palette.onSurface, textAlign = TextAlign.Center),
            cursorBrush = SolidColor(palette.accent),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit(value) }),
            modifier = modifier
                .width(220.dp)
                .border(2.dp, if (isError) palette.danger else palette.accent, RoundedCornerShape(12.dp))
                .padding(dimensions.medium)
                .focusRequester(focus),
        )
    }
}
