/*
 * Overlay painter whose paint ignores its context, config, bounds and state and only calls L on
 * the scope; EMPTY is a shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class EmptyOverlayPainter extends OverlayPainterBase {
    public static final EmptyOverlayPainter EMPTY = new EmptyOverlayPainter(0, 0, 3);

    public EmptyOverlayPainter(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void paint(
        SelectionContext context,
        OverlayConfig config,
        zs4 scope,
        LayoutBounds bounds,
        OverlayState state
    ) {
        scope.L();
    }
}
