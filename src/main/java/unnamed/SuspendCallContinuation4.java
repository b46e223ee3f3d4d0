/*
 * Continuation state for SearchViewModel.syncProgress, keeping the list, iterator, current
 * position and timestamp across suspensions; on resume it stores the result, sets the sign bit of
 * label and re-enters syncProgress with itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation4 extends ContinuationImpl {
    public List items;
    public PlaybackPosition current;
    public Iterator iterator;
    public long timestamp;
    public Object result;
    public int label;
    public final SearchViewModel viewModel;

    public SuspendCallContinuation4(SearchViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.syncProgress(null, this);
    }
}
