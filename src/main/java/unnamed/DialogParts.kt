package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color

/** The small line over a dialog's title (ClipUtils.caption): the caption style, in [color] (bit 4 of [defaults]: textSecondary). */
@Composable
fun DialogCaption(text: String, modifier: Modifier?, color: Long, defaults: Int) = TvText(
    text,
    modifier ?: Modifier,
    SolviRioTheme.typography.caption,
    if (defaults and 4 != 0) LocalPalette.current.textSecondary else Color(color.toULong()),
)

/** A dialog's message (ContentDialogs' MessageContent): body text in onSurfaceVariant. */
@Composable
fun DialogMessage(text: String?) {
    if (text != null) TvText(text, style = SolviRioTheme.typography.body, color = LocalPalette.current.textSecondary)
}

/**
 * A dialog's buttons (ConfirmDialogFooter, and InfoDialog's Close when [confirmLabel] is null): [cancelLabel], then
 * [confirmLabel] in [variant]. The confirm button (else the only one) takes the D-pad focus when the dialog opens, so
 * OK on the remote answers the question, as the other settings questions do.
 */
@Composable
fun DialogButtons(cancelLabel: String, onCancel: () -> Unit, confirmLabel: String?, onConfirm: (() -> Unit)?, variant: ButtonVariant?) {
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
    val confirming = confirmLabel != null && onConfirm != null
    Row(horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.large)) {
        TvButton(cancelLabel, onCancel, if (confirming) Modifier else Modifier.focusRequester(first))
        if (confirming) TvButton(confirmLabel!!, onConfirm!!, Modifier.focusRequester(first), variant ?: ButtonVariant.Primary)
    }
}
