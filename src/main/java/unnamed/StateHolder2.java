package unnamed;

public final class StateHolder2 extends StateHolderBase {

    public final w21 taskState;

    public final ComposableLambda3 context;

    public StateHolder2(PlaylistFlowState playlistFlowState) {
        super(playlistFlowState);
        ComposableLambda3 proposedContext = DefaultContext.INSTANCE;
        w21 taskState = new w21();
        this.taskState = taskState;
        this.context = proposedContext;
    }
}
