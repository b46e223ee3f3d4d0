/*
 * Drawing callback. When invoked with a DrawScopeImpl, it first calls reset on it, then hands the
 * stored brush, left and top positions and paint to BrushRenderer.render, and returns Unit.
 */
package unnamed;

public final class CanvasDrawAction implements SuspendFunction {
    public final BrushRef target;
    public final long left;
    public final long top;
    public final AbstractComposeDecoder paint;

    public CanvasDrawAction(final SolidBrush target, final long left, final long top, final AbstractComposeDecoder paint) {
        this.target = target;
        this.left = left;
        this.top = top;
        this.paint = paint;
    }

    @Override
    public final Object invoke(final Object o) {
        final DrawScopeImpl drawScope = (DrawScopeImpl)o;
        drawScope.reset();
        BrushRenderer.render(drawScope, this.target, this.left, this.top, 0.0f, this.paint, 104);
        return Unit.INSTANCE;
    }
}
