/*
 * Carries one parentalPinScreen call's arguments for the Compose runtime to replay on
 * recomposition. The runtime supplies the Composer, and invoke ignores the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts ComposeHelpers.parentalPinScreen (kind 13) with the arguments of the skipped composition. */
public final class RestartLambda implements Function2 {
    public final Function0 onBack;
    public final Modifier modifier;
    public final ParentalPinViewModel viewModel;
    public final int changed;
    public final int kind;

    public RestartLambda(Function0 onBack, Modifier modifier, ParentalPinViewModel viewModel, int changed, int kind) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The stored flags get their lowest bit set before updateChangedFlags, so the screen
        // recomposes with the saved onBack, modifier and view model rather than skipping.
        ComposeHelpers.parentalPinScreen(this.onBack, this.modifier, this.viewModel, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
