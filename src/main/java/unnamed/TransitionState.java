/*
 * Mutable state for one named transition between a source and a target, holding two flags, volume,
 * position, speed and the start and end times of each side.
 */
package unnamed;

public final class TransitionState {
    public final MutableStateHolder activeFlag = ResultKt.stateOf(Boolean.TRUE);

    public final MutableStateHolder inactiveFlag = ResultKt.stateOf(Boolean.FALSE);

    public final ProgressSink volume = new ProgressSink(0.0f);

    public final Timer2 position = new Timer2(0L);

    public final ProgressSink speed = new ProgressSink(1.0f);

    public final LabelTag sourceLabel;

    public final LabelTag targetLabel;
    public long sourceStart;
    public long sourceEnd;
    public long targetStart;
    public long targetEnd;

    public TransitionState(String name) {
        // Labels derive from the name, so "fade" gives "fade source" and "fade target".
        String sourceName = name.concat(" source");
        this.sourceLabel = new LabelTag(sourceName);
        String targetName = name.concat(" target");
        this.targetLabel = new LabelTag(targetName);
        // All four times start at -1, a value below any real start or end.
        this.sourceStart = -1L;
        this.sourceEnd = -1L;
        this.targetStart = -1L;
        this.targetEnd = -1L;
    }
}
