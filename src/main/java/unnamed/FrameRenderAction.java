/*
 * Draw-cache callback that paints a frame with a single brush in one of three ways: a plain fill;
 * a clipped fill when the corner radius is smaller than the stroke width; or a stroked shape whose
 * radius is shrunk by the stroke width.
 */
package unnamed;

public final class FrameRenderAction implements UnaryAction {
    public final boolean filled;
    public final BrushRef brush;
    public final long cornerRadius;
    public final float strokeWidth;
    public final float halfStroke;
    public final long topLeft;
    public final long rectSize;
    public final DrawStyle style;

    public FrameRenderAction(boolean z, SolidBrush solidBrush, long j, float f, float f2, long j2, long j3, DrawStyle drawStyle) {
        this.filled = z;
        this.brush = solidBrush;
        this.cornerRadius = j;
        this.strokeWidth = f;
        this.halfStroke = f2;
        this.topLeft = j2;
        this.rectSize = j3;
        this.style = drawStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawCacheScope drawScope = (DrawCacheScope) obj;
        drawScope.prepare();
        CanvasDrawer size = drawScope.drawer;
        boolean z = this.filled;
        BrushRef brushRef = this.brush;
        long j = this.cornerRadius;
        if (z) {
            DrawExtensions.drawBrush(drawScope, brushRef, 0L, 0L, j, null, 246);
        } else {
            // The radius packs two floats with x in the high 32 bits, and only x is compared, e.g.
            // radius 4 against stroke width 6 takes the clipped path.
            float hitTarget = Float.intBitsToFloat((int) (j >> 32));
            float f = this.strokeWidth;
            if (hitTarget < f) {
                // The inset rectangle runs from halfStroke to size minus halfStroke on each axis,
                // e.g. a 100 by 40 area with halfStroke 3 gives 3,3 to 97,37; height is read from
                // the low 32 bits.
                float insetWidth = Float.intBitsToFloat((int) (size.getSize() >> 32));
                float f2 = this.halfStroke;
                float width = insetWidth - f2;
                float target = Float.intBitsToFloat((int) (size.getSize() & 4294967295L)) - f2;
                ActionCompanion.Companion.getClass();
                CanvasScope selection = size.drawContext;
                // Size and canvas state are saved here and restored in finally, so the clip never
                // reaches later drawing, even if drawBrush throws.
                long savedSize = selection.getSize();
                selection.canvas().save();
                try {
                    // clip to the inset area before drawing
                    ((CanvasScope) ((TransformHolder) selection.transform).scope).canvas().clipRect(f2, f2, width, target, 0);
                    DrawExtensions.drawBrush(drawScope, brushRef, 0L, 0L, j, null, 246);
                } finally {
                    selection.canvas().restore();
                    selection.setSize(savedSize);
                }
            } else {
                // Otherwise the radius is shrunk by the stroke width and the brush is drawn at the
                // stored offset and size with the stored style.
                long j2 = AbstractComposeDecoder.shrink(j, f);
                DrawExtensions.drawBrush(drawScope, brushRef, this.topLeft, this.rectSize, j2, this.style, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
