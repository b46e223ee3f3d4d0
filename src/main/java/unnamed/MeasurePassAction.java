/*
 * Runs one of three layout steps for a MeasureNode, chosen by actionId. Id 0 places the node's
 * children and reconciles their place order with the previous pass. Id 1 runs outer placement with
 * the node's layoutBlock. Any other id places the outer placeable again at the node's last
 * position and z-index.
 */
package unnamed;

public final class MeasurePassAction extends AbstractLambda implements Action {
    public final int actionId;
    public final MeasureNode measureNode;

    public MeasurePassAction(MeasureNode measureNode, int i) {
        super(0);
        this.actionId = i;
        this.measureNode = measureNode;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        MeasureNode measureNode = this.measureNode;
        switch (this.actionId) {
            // Restarts the place-order counter before any child is placed.
            case 0:
                NodeState nodeState = measureNode.nodeState;
                nodeState.nextPlaceOrder = 0;
                NodeArray zSortedChildren = nodeState.layoutNode.zSorted();
                Object[] objArr = zSortedChildren.items;
                int i = zSortedChildren.size;
                // Each child saves its place order as previousPlaceOrder and is then reset to
                // Integer.MAX_VALUE and marked not placed; InLayoutBlock usage is cleared to
                // NotUsed. The checks after placeChildren compare against these saved and reset
                // values.
                for (int i2 = 0; i2 < i; i2++) {
                    MeasureNode pass = ((LayoutNode) objArr[i2]).state.measurePass;
                    pass.previousPlaceOrder = pass.placeOrder;
                    pass.placeOrder = Integer.MAX_VALUE;
                    pass.placed = false;
                    if (pass.usage == ParentUsage.InLayoutBlock) {
                        pass.usage = ParentUsage.NotUsed;
                    }
                }
                LayoutNode rootNode = nodeState.layoutNode;
                NodeArray zSortedChildren2 = rootNode.zSorted();
                Object[] objArr2 = zSortedChildren2.items;
                int i3 = zSortedChildren2.size;
                for (int i4 = 0; i4 < i3; i4++) {
                    ((LayoutNode) objArr2[i4]).state.measurePass.measurer.getClass();
                }
                // When the coordinator is in placement, each child's head node is flagged
                // inPlacement only around placeChildren, and the flag is cleared again once that
                // call returns.
                if (measureNode.coordinator().inPlacement) {
                    ReusableActivity3 reusableActivity3 = (ReusableActivity3) rootNode.children();
                    int i5 = ((NodeArray) reusableActivity3.backing).size;
                    for (int i6 = 0; i6 < i5; i6++) {
                        ((LayoutNode) reusableActivity3.get(i6)).nodes.head.inPlacement = true;
                    }
                }
                measureNode.coordinator().measureScope().placeChildren();
                if (measureNode.coordinator().inPlacement) {
                    ReusableActivity3 reusableActivity32 = (ReusableActivity3) rootNode.children();
                    int i7 = ((NodeArray) reusableActivity32.backing).size;
                    for (int i8 = 0; i8 < i7; i8++) {
                        ((LayoutNode) reusableActivity32.get(i8)).nodes.head.inPlacement = false;
                    }
                }
                NodeArray zSortedChildren3 = rootNode.zSorted();
                Object[] objArr3 = zSortedChildren3.items;
                int i9 = zSortedChildren3.size;
                // A child whose place order differs from the saved one makes the parent invalidate
                // its layer and its order. If child.placeOrder() equals Integer.MAX_VALUE, the
                // value the first loop wrote, the child is marked unplaced. Before that, its
                // delegate's needs-layout flag is set to false when layout is pending or the child
                // clips. Example: saved order 3 and current order MAX_VALUE run both invalidations
                // and markUnplaced.
                for (int i10 = 0; i10 < i9; i10++) {
                    LayoutNode child = (LayoutNode) objArr3[i10];
                    NodeState childState = child.state;
                    if (childState.measurePass.previousPlaceOrder != child.placeOrder()) {
                        rootNode.invalidateLayer();
                        rootNode.invalidateOrder();
                        if (child.placeOrder() == Integer.MAX_VALUE) {
                            if (childState.layoutPending || ClipUtils.isClipping(child)) {
                                NodeDelegate delegate = childState.delegate;
                                delegate.getClass();
                                delegate.setNeedsLayout(false);
                            }
                            childState.measurePass.markUnplaced();
                        }
                    }
                }
                NodeArray zSortedChildren4 = rootNode.zSorted();
                Object[] objArr4 = zSortedChildren4.items;
                int i11 = zSortedChildren4.size;
                for (int i12 = 0; i12 < i11; i12++) {
                    Measurer measurer = ((LayoutNode) objArr4[i12]).state.measurePass.measurer;
                    measurer.getClass();
                    measurer.getClass();
                }
                break;
            case 1:
                measureNode.nodeState.outerPlaceable().runPlacement(measureNode.layoutBlock);
                break;
            default:
                NodeState nodeState2 = measureNode.nodeState;
                DensityOwner owner = nodeState2.outerPlaceable().parentOwner;
                // The placement scope comes from the outer placeable's parent owner or, when that
                // owner is null, from the owner scope of the node's layout node.
                PlacementScope placementScope = owner != null ? owner.placementScope : ((InputSession) NodeUtils.getOwnerScope(nodeState2.layoutNode)).getPlacementScope();
                SuspendFunction layerBlock = measureNode.layerBlock;
                // Both branches place at lastPosition plus the placeable's own offset with
                // lastZIndex; they differ only in the layer block, which is null when measureNode
                // has none.
                if (layerBlock == null) {
                    Placeable placeable = nodeState2.outerPlaceable();
                    long j = measureNode.lastPosition;
                    float f = measureNode.lastZIndex;
                    placementScope.prepare(placeable);
                    placeable.placeAt(SizeCompanion.plus(j, placeable.offset), f, null);
                } else {
                    Placeable placeable2 = nodeState2.outerPlaceable();
                    long j2 = measureNode.lastPosition;
                    float f2 = measureNode.lastZIndex;
                    placementScope.prepare(placeable2);
                    placeable2.placeAt(SizeCompanion.plus(j2, placeable2.offset), f2, layerBlock);
                }
                break;
        }
        return unit;
    }
}
