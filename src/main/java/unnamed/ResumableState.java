/*
 * Holds the suspended state of ImportViewModel.handlePrimaryStream between suspension points. On
 * resume it stores the result and sets the top bit of resultState. It then calls
 * handlePrimaryStream again with itself, so the method continues from the saved state.
 */
package unnamed;

public final class ResumableState extends ContinuationBase {
    public FlowState flow;
    public Object result;
    public int resultState;
    public final ImportViewModel this$0;

    public ResumableState(ImportViewModel importViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = importViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.handlePrimaryStream(this);
    }
}
