/*
 * Action whose kind picks one of three operations on a TrackedNode: 0 refreshes it and returns
 * mj5.a, 1 wraps its offset in a LongHolder, and any other kind wraps the layout position, or a
 * fixed fallback when there is no layout.
 */
package unnamed;

public final class StateLambda implements Action {
    public final int kind;
    public final TrackedNode owner;

    public StateLambda(TrackedNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.owner.refresh();
                return mj5.a;
            case 1:
                return new LongHolder(owner.offset);
            default:
                NodeLayout format = (NodeLayout) this.owner.layoutState.getValue();
                // sentinel value used when no layout is available
                long i = format != null ? PagingHelper.positionOf(format) : 9205357640488583168L;
                return new LongHolder(i);
        }
    }
}
