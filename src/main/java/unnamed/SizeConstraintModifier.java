/*
 * A layout modifier that turns four dp bounds into pixel constraints and applies them to one
 * child. resolveConstraints converts the bounds, with NaN meaning unset; measure either merges
 * them with the incoming constraints or, when reversed, passes both to ConstraintsUtil.enforce,
 * then measures the child and takes its size. The intrinsic methods run the same resolution and
 * clamp the child's intrinsic answers to it.
 */
package unnamed;

public final class SizeConstraintModifier extends NodeBase implements LayoutMeasurer {
    /**
     * Bounds are in dp; NaN leaves a bound unset.
     */
    public float maxWidth;
    public float minHeight;
    /**
     * When true, measure hands the incoming constraints and resolved bounds to
     * ConstraintsUtil.enforce, and the intrinsic methods skip clamping the size they pass down.
     */
    public boolean reversed;
    public float maxHeight;
    public float minWidth;

    // A NaN bound is unspecified: max bounds become unbounded, min bounds become zero
    public final long resolveConstraints(MeasureScope measureScope) {
        int minWidthPx;
        int minHeightPx;
        int maxWidthPx = Float.isNaN(this.maxWidth) ? Integer.MAX_VALUE : measureScope.roundToPx(this.maxWidth);
        // Negative results clamp to zero, so a negative bound acts as zero rather than forming an
        // invalid constraint.
        if (maxWidthPx < 0) {
            maxWidthPx = 0;
        }
        int maxHeightPx = Float.isNaN(this.maxHeight) ? Integer.MAX_VALUE : measureScope.roundToPx(this.maxHeight);
        if (maxHeightPx < 0) {
            maxHeightPx = 0;
        }
        if (Float.isNaN(this.minWidth)) {
            minWidthPx = 0;
        } else {
            minWidthPx = measureScope.roundToPx(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            // A minimum above the maximum is lowered to it, e.g. minWidth 300 px against maxWidth
            // 200 px gives 200.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            // This holds only when the maximum is the unbounded Integer.MAX_VALUE and the minimum
            // rounded up to it; the minimum then drops to zero rather than demand unbounded size.
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        }
        if (!Float.isNaN(this.minHeight)) {
            minHeightPx = measureScope.roundToPx(this.minHeight);
            if (minHeightPx < 0) {
                minHeightPx = 0;
            }
            if (minHeightPx > maxHeightPx) {
                minHeightPx = maxHeightPx;
            }
            if (minHeightPx == Integer.MAX_VALUE) {
                minHeightPx = 0;
            }
        } else {
            minHeightPx = 0;
        }
        return ConstraintsUtil.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, IndexMapper renderer, int size) {
        long constraints = resolveConstraints(intrinsicMeasurable);
        if (ConstraintsMath.hasFixedWidth(constraints)) {
            return ConstraintsMath.maxWidth(constraints);
        }
        // Unless reversed, the size passed in is first clamped to the resolved bounds before the
        // child is asked, and the child's answer is then clamped as well.
        if (!this.reversed) {
            size = ConstraintsUtil.constrainWidth(size, constraints);
        }
        return ConstraintsUtil.constrainHeight(renderer.getEndIndex(size), constraints);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IndexMapper layoutNodeWrapper, long constraints) {
        long resolved = resolveConstraints(measureScope);
        long childConstraints;
        if (this.reversed) {
            childConstraints = ConstraintsUtil.enforce(constraints, resolved);
        } else {
            int minWidthPx;
            // Each bound this modifier sets replaces the incoming one; each unset bound keeps the
            // incoming value, moved inside the resolved opposite bound, e.g. with maxWidth
            // resolving to 150 px and no minWidth, an incoming minimum of 200 px becomes 150.
            if (!Float.isNaN(this.minWidth)) {
                minWidthPx = ConstraintsMath.minWidth(resolved);
            } else {
                minWidthPx = ConstraintsMath.minWidth(constraints);
                int resolvedMaxWidth = ConstraintsMath.maxWidth(resolved);
                if (minWidthPx > resolvedMaxWidth) {
                    minWidthPx = resolvedMaxWidth;
                }
            }
            int maxWidthPx;
            if (!Float.isNaN(this.maxWidth)) {
                maxWidthPx = ConstraintsMath.maxWidth(resolved);
            } else {
                maxWidthPx = ConstraintsMath.maxWidth(constraints);
                int resolvedMinWidth = ConstraintsMath.minWidth(resolved);
                if (maxWidthPx < resolvedMinWidth) {
                    maxWidthPx = resolvedMinWidth;
                }
            }
            int minHeightPx;
            if (!Float.isNaN(this.minHeight)) {
                minHeightPx = ConstraintsMath.minHeight(resolved);
            } else {
                minHeightPx = ConstraintsMath.minHeight(constraints);
                int resolvedMaxHeight = ConstraintsMath.maxHeight(resolved);
                if (minHeightPx > resolvedMaxHeight) {
                    minHeightPx = resolvedMaxHeight;
                }
            }
            int maxHeightPx;
            if (!Float.isNaN(this.maxHeight)) {
                maxHeightPx = ConstraintsMath.maxHeight(resolved);
            } else {
                maxHeightPx = ConstraintsMath.maxHeight(constraints);
                int resolvedMinHeight = ConstraintsMath.minHeight(resolved);
                if (maxHeightPx < resolvedMinHeight) {
                    maxHeightPx = resolvedMinHeight;
                }
            }
            childConstraints = ConstraintsUtil.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
        }
        // The child is measured through getSeekResult with the chosen constraints, and this node
        // reports exactly the child's width and height.
        Placeable placeable = layoutNodeWrapper.getSeekResult(childConstraints);
        return measureScope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlacementBlock(placeable, 7));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, IndexMapper renderer, int size) {
        long constraints = resolveConstraints(intrinsicMeasurable);
        if (ConstraintsMath.hasFixedHeight(constraints)) {
            return ConstraintsMath.maxHeight(constraints);
        }
        // Same pattern as the height intrinsics: reversed passes the size through unclamped.
        if (!this.reversed) {
            size = ConstraintsUtil.constrainHeight(size, constraints);
        }
        return ConstraintsUtil.constrainWidth(renderer.getPreviousIndex(size), constraints);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, IndexMapper renderer, int size) {
        long constraints = resolveConstraints(intrinsicMeasurable);
        if (ConstraintsMath.hasFixedHeight(constraints)) {
            return ConstraintsMath.maxHeight(constraints);
        }
        if (!this.reversed) {
            size = ConstraintsUtil.constrainHeight(size, constraints);
        }
        return ConstraintsUtil.constrainWidth(renderer.getNextIndex(size), constraints);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, IndexMapper renderer, int size) {
        long constraints = resolveConstraints(intrinsicMeasurable);
        if (ConstraintsMath.hasFixedWidth(constraints)) {
            return ConstraintsMath.maxWidth(constraints);
        }
        if (!this.reversed) {
            size = ConstraintsUtil.constrainWidth(size, constraints);
        }
        return ConstraintsUtil.constrainHeight(renderer.getStartIndex(size), constraints);
    }
}
