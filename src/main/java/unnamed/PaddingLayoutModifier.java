/*
 * Layout modifier that pads a single child. measure shrinks the constraints by the padding,
 * measures the child, then grows the result back; intrinsic queries are handed to shared
 * LayoutUtils helpers.
 */
package unnamed;

public final class PaddingLayoutModifier extends NodeBase implements LayoutMeasurer {

    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public float paddingBottom;
    public boolean enabled;

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, IndexMapper v, int n) {
        return LayoutUtils.computeMaxIntrinsicHeight(this, intrinsicScope, v, n);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope bw, IndexMapper v, long j) {
        // Example: if toPixels gives 16 for both start and end, horizontal is 32, so a child
        // allowed 300 wide gets at most 268.
        int horizontal = bw.toPixels(this.paddingStart) + bw.toPixels(this.paddingEnd);
        int vertical = bw.toPixels(this.paddingTop) + bw.toPixels(this.paddingBottom);

        int horizontal2 = -horizontal;
        int vertical2 = -vertical;
        // Negative offsets shrink the incoming constraints by the total padding before the child
        // measures.
        long j3 = ConstraintMath.offset(horizontal2, vertical2, j);
        PlaceableItem measurable = v.measure(j3);
        // The padded size is clamped back into the original constraints; a 200-wide child gives
        // 232 when that fits.
        int width = ConstraintMath.constrainWidth(measurable.width + horizontal, j);
        int height = ConstraintMath.constrainHeight(measurable.height + vertical, j);

        // Placement is left to the InsertBlock built from this node and the measured child; no
        // alignment lines are reported.
        return bw.layout(
                width,
                height,
                EmptyCollections.EMPTY_MAP,
                new InsertBlock(
                        this,
                        measurable,
                        6
                )
        );
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, IndexMapper v, int n) {
        return LayoutUtils.computeMinIntrinsicHeight(this, intrinsicScope, v, n);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, IndexMapper v, int n) {
        return LayoutUtils.computeMinIntrinsicWidth(this, intrinsicScope, v, n);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, IndexMapper v, int n) {
        return LayoutUtils.computeMaxIntrinsicWidth(this, intrinsicScope, v, n);
    }
}
