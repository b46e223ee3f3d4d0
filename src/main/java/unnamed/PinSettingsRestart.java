/*
 * Keeps the arguments of one pinSettingsList call. Invoking it with a Composer replays that call
 * on the same uiState, viewModel, onBack callback and modifier, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeHelpers.pinSettingsList (kind 2) with the arguments of the skipped composition. */
public final class PinSettingsRestart implements Function2 {
    public final PinUiState uiState;
    public final ParentalPinViewModel viewModel;
    public final Function0 onBack;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public PinSettingsRestart(PinUiState uiState, ParentalPinViewModel viewModel, Function0 onBack, Modifier modifier,
            int changed, int kind) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing 1 into changed sets the lowest changed bit, so pinSettingsList recomposes rather
        // than skips. updateChangedFlags adjusts the stored flags before they are passed on. The
        // Composer comes in as the first argument, and the second argument is ignored.
        ComposeHelpers.pinSettingsList(this.uiState, this.viewModel, this.onBack, this.modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
