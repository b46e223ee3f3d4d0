/*
 * Frame for TimeAwareHabitRepository.currentHabitState that keeps the timestamp, rule and channel
 * across suspensions; on resume it sets the sign bit of label and calls currentHabitState again
 * with 0 and this frame.
 */
package unnamed;

public final class LoadContinuation3 extends ContinuationBase {
    public long timestamp;
    public CategoryRule rule;
    public ChannelA channel;
    public Object result;
    public int label;
    public final TimeAwareHabitRepository repository;

    public LoadContinuation3(TimeAwareHabitRepository timeAwareHabitRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = timeAwareHabitRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.currentHabitState(0L, this);
    }
}
