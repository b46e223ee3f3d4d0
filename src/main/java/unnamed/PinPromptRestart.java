/*
 * Keeps the arguments of one pinPrompt call. Invoking it with a Composer replays that call on the
 * same uiState, viewModel and modifier and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeHelpers.pinPrompt (kind 9) with the arguments of the skipped composition. */
public final class PinPromptRestart implements Function2 {
    public final PinUiState uiState;
    public final ParentalPinViewModel viewModel;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public PinPromptRestart(PinUiState uiState, ParentalPinViewModel viewModel, Modifier modifier, int changed, int kind) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing 1 into changed sets the lowest changed bit, so pinPrompt recomposes rather than
        // skips. The runtime's updateChangedFlags adjusts the stored flags for the new call. The
        // composer is the first argument, and the second is ignored.
        ComposeHelpers.pinPrompt(this.uiState, this.viewModel, this.modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
