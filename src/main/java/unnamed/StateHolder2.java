package unnamed;


import androidx.compose.runtime.internal.ComposableLambda;
public final class StateHolder2 extends StateHolderBase {

    public final w21 taskState;

    public final ComposableLambda context;

    public StateHolder2(PlaylistFlowState playlistFlowState) {
        super(playlistFlowState);
        ComposableLambda proposedContext = DefaultContext.INSTANCE;
        w21 taskState = new w21();
        this.taskState = taskState;
        this.context = proposedContext;
    }
}
