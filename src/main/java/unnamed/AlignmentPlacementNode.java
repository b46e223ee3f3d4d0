/*
 * Node that maps a bounds value from another layer into its own coordinates once it has been
 * placed. markDirty sets the placed flag, and resolveAlignment needs that flag and attachment
 * before it produces any result.
 */
package unnamed;

public final class AlignmentPlacementNode extends NodeBase implements PlacementAware, LookaheadRunner {
    public ParentResponder modifierNode;
    public boolean placed;

    /**
     * Returns null if this node is not attached or not yet placed, if the target layer's tail node
     * is detached, or if the supplier yields null. Otherwise it shifts the supplied item by the
     * top-left corner of the target layer's bounds, as seen from this node's own coordinator.
     */
    public static final ActionItem resolveAlignment(AlignmentPlacementNode alignmentPlacementNode, LayerOwner layerOwner, BoundsSupplier boundsSupplier) {
        ActionItem actionItem;
        if (alignmentPlacementNode.attached && alignmentPlacementNode.placed) {
            LayerOwner ownCoordinator = AppUtils2.requireCoordinator(alignmentPlacementNode);
            if (!layerOwner.getTailNode().attached) {
                layerOwner = null;
            }
            if (layerOwner == null || (actionItem = (ActionItem) boundsSupplier.invoke()) == null) {
                return null;
            }
            return actionItem.offsetBy(ownCoordinator.localBoundsOf(layerOwner, false).getTopLeft());
        }
        return null;
    }

    @Override
    public final Object runLookahead(LayerOwner layerOwner, BoundsSupplier boundsSupplier, ContinuationBase continuationBase) {
        SharedLambda boundsLambda = new SharedLambda(this, layerOwner, boundsSupplier, 1);
        Object result = CharUtils.runScoped(new PlaylistLoader(this, layerOwner, boundsSupplier, boundsLambda, null), continuationBase);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean isPlacementSkipped() {
        return false;
    }

    @Override
    public final void markDirty(PlacedCoordinates coordinates) {
        this.placed = true;
    }

    @Override
    public final void onLayerBlockChanged(long j) {
    }
}
