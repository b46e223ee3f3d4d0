/*
 * Draws Android EdgeEffect glows over the content on each edge whose state is showing, after the
 * content itself has been drawn. draw first reports the current size to the overscroll effect.
 * Then, for left, top, right and bottom in turn, it rotates and translates the canvas so that
 * edge's EdgeEffect lands on it, offset by the matching inset. drawEdgeEffect saves and restores
 * the canvas around each edge. If any edge reports that it needs more frames, the overscroll
 * effect is invalidated.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class OverscrollNode extends DelegatingNodeBase implements DrawNode {
    public final EdgeOverscrollEffect overscrollEffect;
    public final EdgeEffectWrapper edgeState;
    public final EdgePadding insets;

    /**
     * The fields are set before the pointer input node is registered as a delegate.
     */
    public OverscrollNode(SuspendingPointerInputNode suspendingPointerInputNode, EdgeOverscrollEffect effect, EdgeEffectWrapper edges, EdgePadding padding) {
        this.overscrollEffect = effect;
        this.edgeState = edges;
        this.insets = padding;
        delegate(suspendingPointerInputNode);
    }

    /**
     * The offset j packs x as float bits in its high 32 bits and y in its low 32. Rotation comes
     * before translation, so the translation is measured in the rotated space. restoreToCount
     * returns the canvas to its saved state, so one edge's transform never carries into the next.
     * Returns EdgeEffect.draw's result, which is true when the effect needs another frame.
     */
    public static boolean drawEdgeEffect(float f, long j, EdgeEffect edgeEffect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(f);
        long j2 = j >> 32;
        canvas.translate(Float.intBitsToFloat((int) j2), Float.intBitsToFloat((int) (4294967295L & j)));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    @Override
    public final void onMeasure() {
    }

    @Override
    public final void draw(DrawScopeWrapper drawContent2) {
        CanvasDrawScope contentScope = drawContent2.canvasScope;
        long f = contentScope.getSize();
        EdgeOverscrollEffect effect = this.overscrollEffect;
        // The effect is given the size on every draw, including an empty size, before anything is
        // drawn.
        effect.updateSize(f);
        // With zero area there is nothing to draw edges over, so only the content is drawn.
        if (Size.isEmpty(contentScope.getSize())) {
            drawContent2.drawContent();
            return;
        }
        // Content is drawn first so the edge effects appear on top of it.
        drawContent2.drawContent();
        // The value is read and then discarded.
        effect.redrawSignal.getValue();
        final Canvas canvas = CanvasConversions.nativeCanvas(contentScope.drawContext.getCanvas());
        final EdgeEffectWrapper edges = this.edgeState;
        int i = edges.leftState;
        // Collects whether any edge effect wants another frame.
        boolean l = false;
        if (EdgeEffectWrapper.isShowing(i)) {
            final EdgeEffect edgeEffectA = edges.getLeftEffect();
            // Left edge: rotated 270 degrees and translated by minus the height. The other offset
            // is the start inset in left-to-right layouts and the end inset otherwise.
            float _intBitsToFloat5 = -Float.intBitsToFloat((int) (contentScope.getSize() & 4294967295L));
            float layoutPadding = drawContent2.toPx(drawContent2.getLayoutDirection() == LayoutDirection.Ltr ? this.insets.start : this.insets.end);
            final long jFroundToInt3 = (((long) Float.floatToRawIntBits(_intBitsToFloat5)) << 32) | (((long) Float.floatToRawIntBits(layoutPadding)) & 0x00000000ffffffffL);
            l = drawEdgeEffect(270.0F, jFroundToInt3, edgeEffectA, canvas);
        }
        int i3 = edges.topState;
        if (EdgeEffectWrapper.isShowing(i3)) {
            final EdgeEffect edgeEffectE = edges.getTopEffect();
            // The top edge needs no rotation and moves down only by the top inset.
            final long jFroundToInt = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(drawContent2.toPx(this.insets.top))) & 0x00000000ffffffffL);
            l |= drawEdgeEffect(0.0f, jFroundToInt, edgeEffectE, canvas);
        }
        int i4 = edges.rightState;
        if (EdgeEffectWrapper.isShowing(i4)) {
            final EdgeEffect edgeEffectD = edges.getRightEffect();
            // Right edge: rotated 90 degrees, with the width rounded to whole pixels. For example,
            // a width of 300.4 with an 8 px inset gives a y offset of 8 - 300 = -292.
            int iN = ButtonComposables.roundToInt(Float.intBitsToFloat((int) (contentScope.getSize() >> 32)));
            float layoutPadding = drawContent2.getLayoutDirection() == LayoutDirection.Ltr ? this.insets.end : this.insets.start;
            final long jFroundToInt2 = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(drawContent2.toPx(layoutPadding) + -(float) iN)) & 0x00000000ffffffffL);
            l |= drawEdgeEffect(90.0F, jFroundToInt2, edgeEffectD, canvas);
        }
        int i5 = edges.bottomState;
        if (EdgeEffectWrapper.isShowing(i5)) {
            final EdgeEffect edgeEffectB = edges.getBottomEffect();
            // Bottom edge: rotated 180 degrees and shifted by minus the width, and by minus the
            // height plus the bottom inset.
            final long jFroundToInt3 = (((long) Float.floatToRawIntBits(-Float.intBitsToFloat((int) (contentScope.getSize() >> 32)))) << 32) | (((long) Float.floatToRawIntBits(-Float.intBitsToFloat((int) (contentScope.getSize() & 4294967295L)) + drawContent2.toPx(this.insets.bottom))) & 0x00000000ffffffffL);
            l |= drawEdgeEffect(180.0F, jFroundToInt3, edgeEffectB, canvas);
        }
        // The overscroll effect is invalidated only if at least one edge's draw returned true.
        if (l) {
            effect.invalidate();
        }
    }
}
