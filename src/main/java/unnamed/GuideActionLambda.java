package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The guide page's "Clear" in its question (kind 22): the question closes and the view model clears the guide. */
public final class GuideActionLambda implements Function0 {
    public final GuideViewModel viewModel;
    public final MutableState confirming;
    public final int kind;

    public GuideActionLambda(GuideViewModel viewModel, MutableState confirming, int kind) {
        this.viewModel = viewModel;
        this.confirming = confirming;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        confirming.setValue(Boolean.FALSE);
        viewModel.clearGuide();
        return Unit.INSTANCE;
    }
}
