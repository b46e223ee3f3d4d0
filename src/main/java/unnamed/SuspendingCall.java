/*
 * Continuation frame for SearchViewModel.updatePlaybackState that keeps that function's locals
 * across suspension points, with label recording where to resume.
 */
package unnamed;

public final class SuspendingCall extends ContinuationBase {
    public RequestHolder request;
    public String tag;
    public ValueState response;
    public PlayerUiState cursor;
    public String key;
    public String title;
    public String value;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final SearchViewModel owner;

    public SuspendingCall(SearchViewModel searchViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = searchViewModel;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed before updatePlaybackState is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updatePlaybackState(null, this);
    }
}
