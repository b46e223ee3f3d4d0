/*
 * Lookahead-pass coordinator for one layer owner. It stores that pass's measure result, measured
 * size, position and alignment lines, and forwards density, font scale, layout direction and index
 * data to the owner. Parent and child coordinators are reached through the owner's wrappedBy and
 * wrapped links. setMeasureResult must come before placement: placeAt updates the position, passes
 * the measure result to captureMeasureResult and then places the children, and reading that result
 * throws while it is still null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadNodeCoordinator extends DensityOwner implements IndexMapper {
    public final LayerOwner layoutNode;
    public final SelectionTracker graphicsScope;
    public long position;
    public MeasureResult lookaheadMeasureResult;
    public LinkedHashMap alignmentLines;
    public final LookaheadCoordinates alignmentLinesOwner;

    public LookaheadNodeCoordinator(LayerOwner layerOwner) {
        this.layoutNode = layerOwner;
        SizeCompanion.Companion.getClass();
        this.position = 0L;
        this.alignmentLinesOwner = new LookaheadCoordinates(this);
        SelectionTracker defaultTracker = TrackerDefaults.DEFAULT;
        this.graphicsScope = new SelectionTracker();
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final boolean isLookaheadCapable() {
        return true;
    }

    @Override
    public final void placeAt(long j, float f, SuspendFunction suspendFunction) {
        updatePosition(j);
        // When isShallowPlacing is set, only the position is updated and the children are left
        // unplaced.
        if (this.isShallowPlacing) {
            return;
        }
        placeChildren();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.layoutNode.node.layoutDirection;
    }

    @Override
    public final DensityOwner getChildCoordinator() {
        LayerOwner layerOwner = this.layoutNode.wrapped;
        if (layerOwner != null) {
            return layerOwner.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final PlacedCoordinates getAlignmentLinesOwner() {
        return this.alignmentLinesOwner;
    }

    @Override
    public final boolean isLookaheadMeasured() {
        return this.lookaheadMeasureResult != null;
    }

    @Override
    public final TreeNode getLayoutState() {
        return this.layoutNode.node;
    }

    @Override
    public final MeasureResult getLookaheadMeasureResult() {
        MeasureResult measureResult = this.lookaheadMeasureResult;
        if (measureResult != null) {
            return measureResult;
        }
        throw ChannelSyncUtil.createFromName("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final DensityOwner getParentCoordinator() {
        LayerOwner layerOwner = this.layoutNode.wrappedBy;
        if (layerOwner != null) {
            return layerOwner.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void placeAtCurrentPosition() {
        placeAt(this.position, 0.0f, null);
    }

    public void placeChildren() {
        getLookaheadMeasureResult().placeChildren();
    }

    @Override
    public final Object getIndexData() {
        return this.layoutNode.getIndexData();
    }

    public final void updatePosition(long j) {
        LayerOwner layerOwner;
        // The notifications fire only when the position actually changes; the capture step below
        // still runs when the position is unchanged.
        if (!SizeCompanion.isEqual(this.position, j)) {
            this.position = j;
            layerOwner = this.layoutNode;
            PassDelegate lookaheadPass = layerOwner.node.layoutDelegate.lookaheadPass;
            if (lookaheadPass != null) {
                lookaheadPass.notifyPositionChanged();
            }
            DensityOwner.onCoordinatorMoved(layerOwner);
        }
        // During placement for alignment the measure result is not captured; otherwise it is, and
        // this throws if no result has been set yet.
        if (this.isPlacingForAlignment) {
            return;
        }
        captureMeasureResult(getLookaheadMeasureResult());
    }

    // Sums the positions of the coordinators on the way up to the given ancestor.
    public final long offsetTo(LookaheadNodeCoordinator lookaheadNodeCoordinator, boolean skipMotionOffsets) {
        LookaheadNodeCoordinator current = this;
        SizeCompanion.Companion.getClass();
        long j = 0L;
        // The target must lie on the wrappedBy chain above this coordinator. The walk stops when
        // it reaches the target and leaves out the target's own position, so offsetTo(this)
        // returns zero.
        while (!current.equals(lookaheadNodeCoordinator)) {
            // With skipMotionOffsets true, coordinators placed under a motion frame add nothing;
            // otherwise every position on the way is added.
            if (!current.isPlacedUnderMotionFrame || !skipMotionOffsets) {
                j = SizeCompanion.plus(j, current.position);
            }
            LayerOwner layerOwner = current.layoutNode.wrappedBy;
            current = layerOwner.getLookaheadDelegate();
        }
        return j;
    }

    public final void setMeasureResult(MeasureResult measureResult) {
        if (measureResult != null) {
            long j = measureResult.getWidth();
            // Packs the width into the upper 32 bits and the height into the lower 32 bits: width
            // 100 and height 50 give (100 << 32) | 50.
            setMeasuredSize((measureResult.getHeight() & 4294967295L) | (j << 32));
        } else {
            OffsetCompanion.Companion.getClass();
            setMeasuredSize(0L);
        }
        // Alignment work runs only for a new, non-null result, and only if the old or the new line
        // set is non-empty. A null result zeroes the size but keeps the previous lines.
        if (!UiHelpers.equalsNullable(this.lookaheadMeasureResult, measureResult) && measureResult != null) {
            Map map = this.alignmentLines;
            if ((!(map == null || map.isEmpty()) || (!measureResult.getAlignmentLines().isEmpty()))) {
                // If the lines differ, the lookahead pass's alignment state is marked changed and
                // the lines are copied into the map, which is created on first use and afterwards
                // reused through clear and putAll.
                if (!UiHelpers.equalsNullable(measureResult.getAlignmentLines(), this.alignmentLines)) {
                    PassDelegate lookaheadPass = this.layoutNode.node.layoutDelegate.lookaheadPass;
                    lookaheadPass.alignmentState.markChanged();
                    LinkedHashMap linkedHashMap = this.alignmentLines;
                    if (linkedHashMap == null) {
                        linkedHashMap = new LinkedHashMap();
                        this.alignmentLines = linkedHashMap;
                    }
                    linkedHashMap.clear();
                    linkedHashMap.putAll(measureResult.getAlignmentLines());
                }
            }
        }
        // Stored last, so the equality check above compares against the previous result.
        this.lookaheadMeasureResult = measureResult;
    }
}
