/*
 * Keeps a scroll offset that moves just enough to bring a changed item rectangle into the
 * viewport, clamped to the scrollable range. Observable holders track the offset, the range and
 * the viewport size.
 */
package unnamed;

public final class SwipeAnchorState {
    public static final SwipeCompanion Companion = new SwipeCompanion();

    public static final ParentJob DEFAULT_STATE = AppUtilsKt.wrapFlowWithDefault(new OrdinalMarker(0), new StateRestorer(5));

    public final ProgressSink offset;
    public final ProgressSink size;

    public final IntProgressSink index;

    public ActionItem lastRect;

    public long lastSize;

    public final MutableStateHolder layout;

    public SwipeAnchorState(Orientation initialOrientation, float initialOffset) {
        this.offset = new ProgressSink(initialOffset);
        this.size = new ProgressSink(0.0f);
        this.index = new IntProgressSink(0);
        ActionItem.Companion.getClass();
        this.lastRect = ActionItem.EMPTY;
        SizeValue.Companion.getClass();
        this.lastSize = SizeValue.UNSPECIFIED;
        this.layout = new MutableStateHolder(initialOrientation, ArrangementKind.INSTANCE);
    }

    public final void updateOffset(Orientation orientation, ActionItem itemRect, int viewportSize, int viewportStart) {
        float delta;
        // The scrollable range is viewportStart minus viewportSize, and the same value is the
        // upper clamp for the offset below.
        this.size.setValue(viewportStart - viewportSize);
        float newStart = orientation == Orientation.Vertical ? itemRect.top : itemRect.left;
        float newEnd = orientation == Orientation.Vertical ? itemRect.bottom : itemRect.right;
        ActionItem oldRect = this.lastRect;
        // Recomputed only when the item's left or top moved since the last call, so repeated calls
        // with an unchanged position only re-clamp.
        if (itemRect.left != oldRect.left || itemRect.top != oldRect.top) {
            float currentOffset = this.offset.getValue();
            float visibleEnd = currentOffset + viewportSize;
            // Shift the offset so that the item's span moves into the visible range.
            if (newEnd > visibleEnd || newStart < currentOffset && newEnd - newStart > viewportSize) {
                // Example: offset 100 and viewportSize 200 show 100 to 300, so an item from 250 to
                // 350 gives delta 50 and the offset becomes 150.
                delta = newEnd - visibleEnd;
            } else if (newStart < currentOffset && newEnd - newStart <= viewportSize) {
                // With that same view, an item from 50 to 120 fits, so delta is -50 and its start
                // aligns at offset 50.
                delta = newStart - currentOffset;
            } else {
                delta = 0.0f;
            }
            this.offset.setValue(this.offset.getValue() + delta);
            this.lastRect = itemRect;
        }

        this.offset.setValue(CursorUtil.clamp(this.offset.getValue(), 0.0f, viewportStart - viewportSize));
        this.index.setValue(viewportSize);
    }
}
