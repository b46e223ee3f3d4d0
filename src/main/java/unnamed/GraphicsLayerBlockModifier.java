/*
 * Layout and draw modifier node that holds a block for a graphics layer. Measuring passes the
 * constraints to the wrapped measurable and reports the resulting placeable's size. For drawing,
 * shape and clip come from the coordinator's cache, or from running the block on a shared layer
 * state when that cache is invalid. A layer with that shape is drawn only when clip is true.
 */
package unnamed;

public final class GraphicsLayerBlockModifier extends BaseLayoutModifier implements LayoutMeasurer, LayerModifierNode {
    /**
     * Public and mutable, so the block can be replaced on a reused node. drawLayer reads its
     * current value each time the cache is invalid.
     */
    public Function1 block;

    public GraphicsLayerBlockModifier(Function1 block) {
        this.block = block;
    }

    @Override
    public final boolean needsLayoutPass() {
        return false;
    }

    @Override
    public final int minIntrinsicWidth(DensityOwner densityOwner, IndexMapper indexMapper, int height) {
        return LayoutUtils.columnIntrinsicWidthMax(this, densityOwner, indexMapper, height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IndexMapper indexMapper, long constraints) {
        Placeable placeable = indexMapper.getSeekResult(constraints);
        // The node reports exactly the child's measured width and height as its own size.
        return measureScope.layout(placeable.width, placeable.height, Alignment.CENTER, new ResumeAction(placeable, this, 7));
    }

    @Override
    public final int maxIntrinsicWidth(DensityOwner densityOwner, IndexMapper indexMapper, int height) {
        return LayoutUtils.columnIntrinsicHeightMax(this, densityOwner, indexMapper, height);
    }

    @Override
    public final int minIntrinsicHeight(DensityOwner densityOwner, IndexMapper indexMapper, int width) {
        return LayoutUtils.columnIntrinsicHeightMin(this, densityOwner, indexMapper, width);
    }

    @Override
    public final int maxIntrinsicHeight(DensityOwner densityOwner, IndexMapper indexMapper, int width) {
        return LayoutUtils.columnIntrinsicWidthMin(this, densityOwner, indexMapper, width);
    }

    @Override
    public final boolean isSemantics() {
        return false;
    }

    @Override
    public final boolean clipsContent() {
        return false;
    }

    @Override
    public final boolean usesLayerBlock() {
        return false;
    }

    @Override
    public final void drawLayer(DrawScope drawScope) {
        LayerOwner coordinator = NodeUtilsKt.findCoordinatorOf(this, 2);
        boolean cacheValid = coordinator.cacheValid;
        TextLayoutFactory textLayoutFactory = coordinator.cachedShape;
        boolean clip = coordinator.cachedClip;
        // When the coordinator cache is valid, the block is not run and the cached shape and clip
        // are used.
        if (!cacheValid) {
            // Run the block on the shared, reset layer state to get shape and clip
            GraphicsLayerState graphicsLayerState = NodeUtilsKt.sharedLayerState;
            // The state is static and shared by every instance. Resetting it first keeps values
            // set by an earlier block out of this run, and shape and clip are read right after the
            // block for the same reason.
            if (graphicsLayerState == null) {
                NodeUtilsKt.sharedLayerState = new GraphicsLayerState();
            } else {
                graphicsLayerState.reset();
            }
            GraphicsLayerState graphicsLayerState2 = NodeUtilsKt.sharedLayerState;
            graphicsLayerState2.getClass();
            graphicsLayerState2.density = coordinator.layoutNode.density;
            graphicsLayerState2.size = SizeUtils.toSize(coordinator.rawSize);
            TracingScope.Companion.getClass();
            TracingScope currentScope = TracingHelper.current();
            Function1 observer = currentScope != null ? currentScope.getObserver() : null;
            // The block runs inside a tracing scope entered from the current one. The finally
            // block restores the previous scope and observer even if the block throws.
            TracingScope enteredScope = TracingHelper.enter(currentScope);
            try {
                this.block.invoke(graphicsLayerState2);
            } finally {
                TracingHelper.restore(currentScope, enteredScope, observer);
            }
            textLayoutFactory = graphicsLayerState2.shape;
            clip = graphicsLayerState2.clip;
        }
        if (clip) {
            LayerDrawing.drawLayer(drawScope, textLayoutFactory);
        }
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
