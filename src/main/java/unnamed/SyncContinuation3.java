/*
 * A resumption frame for TimeAwareHabitRepository.maybeShowTimeAwarePrompt. It holds the resumed
 * result, a label, three timestamps, a response and a cursor string across a suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public long endTime;
    public long lastSync;
    public long startTime;
    public ItemType response;
    public String cursor;
    public final TimeAwareHabitRepository owner;

    public SyncContinuation3(TimeAwareHabitRepository timeAwareHabitRepository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = timeAwareHabitRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set first. The call then repeats with zero and null arguments,
        // so this frame is what links it to its earlier state.
        return this.owner.maybeShowTimeAwarePrompt(0L, null, null, 0L, 0L, this);
    }
}
