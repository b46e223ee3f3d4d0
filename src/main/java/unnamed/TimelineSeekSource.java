/*
 * Measures its child and reports either the child's size or, when a TransitionAnimation is set, an
 * animated size moving toward it. The last reported size outside lookahead is stored in
 * cachedPosition, and onReset overwrites it with a fixed constant.
 */
package unnamed;

public final class TimelineSeekSource extends LayoutNodeBase {
    public AnimationScope scope;
    public FavoriteStateFlow scrollState;
    public long cachedPosition;
    public TransitionAnimation deferredMeasure;

    @Override
    public final LayoutResult measure(MeasureContext context, MeasurableItem measurable, long j) {
        MeasuredItem seekResult = measurable.getSeekResult(j);
        long size;
        // In lookahead the child's size is used without animation and the cache is left untouched.
        if (context.isLookingAhead()) {
            size = (long) seekResult.width << 32 | seekResult.height & 0xffffffffL;
        } else {
            TransitionAnimation animation = this.deferredMeasure;
            int width = seekResult.width;
            if (animation == null) {
                // Example: width 300 and height 200 pack to (300 << 32) | 200; masking the height
                // stops a sign-extended int from filling the width bits.
                size = cachedPosition = (long) width << 32 | seekResult.height & 0xffffffffL;
            } else {
                long target = seekResult.height & 0xffffffffL | (long) width << 32;
                // Both SizeLambdas get the packed target, with index 0 and 1; the animated value
                // read back is both laid out and cached.
                AnimatedValue value = animation.animate(new SizeLambda(this, target, 0), new SizeLambda(this, target, 1));
                size = ((PackedSize) value.getValue()).packed;
                cachedPosition = ((PackedSize) value.getValue()).packed;
            }
        }
        // the packed size keeps the width in the high and the height in the low 32 bits
        int i = (int) (size >> 32);
        int i2 = (int) (0xffffffffL & size);
        return context.layout(i, i2, LayoutDefaults.emptyLines, new PlaceLambda(this, seekResult, size));
    }

    @Override
    public final void onReset() {
        cachedPosition = -9223372034707292160L;
    }
}
