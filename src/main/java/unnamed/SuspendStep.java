/*
 * Coroutine frame for SearchViewModel.findNextEpisode that keeps its locals across suspension. On
 * resumption it stores the result and calls back into that function.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStep extends ContinuationImpl {
    public String text;
    public List items;
    public Episode episode;
    public long startTime;
    public Object result;
    public int label;
    public final SearchViewModel owner;

    public SuspendStep(SearchViewModel liveTvViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = liveTvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells findNextEpisode this is a resumption, so it reuses this frame
        // rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is passed because the real inputs are restored from this frame's
        // fields.
        return this.owner.findNextEpisode(null, this);
    }
}
