/*
 * Suspension state for the view model's toggleWatched. invokeSuspend saves the result, sets the
 * sign bit of label and calls toggleWatched again with this object as its continuation.
 */
package unnamed;

public final class PlaybackContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final LiveTvViewModel viewModel;

    public PlaybackContinuation(final LiveTvViewModel viewModel, final ContinuationBase continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return viewModel.toggleWatched(this);
    }
}
