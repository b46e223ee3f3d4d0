package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The info bar's lambdas over the player view model (PlayerControlsRenderer): index 0 back 10 s,
 * 1 forward 30 s, 2 the audio and subtitle panel, 3 record the live channel, 4 the multi-view panel.
 */
public final class ViewModelCallback implements Function0 {
    public final SearchViewModel viewModel;
    public final int index;

    public ViewModelCallback(SearchViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                PlayerViewModelActionsKt.seekBy(this.viewModel, -10000L);
                break;
            case 1:
                PlayerViewModelActionsKt.seekBy(this.viewModel, 30000L);
                break;
            case 2:
                this.viewModel.setOverlay(OverlayType.TRACKS, ViewerMode.VIEWER);
                break;
            case 3:
                this.viewModel.recordCurrent();
                break;
            default:
                this.viewModel.setOverlay(OverlayType.LAYOUT, ViewerMode.VIEWER);
                break;
        }
        return Unit.INSTANCE;
    }
}
