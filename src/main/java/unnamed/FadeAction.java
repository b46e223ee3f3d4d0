/*
 * Graphics-layer block that sets alpha to one minus the stored dim amount, e.g. 0.3 gives alpha
 * 0.7 and 0 leaves the layer fully opaque.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FadeAction implements Function1 {
    public final float dimAmount;

    public FadeAction(float f) {
        this.dimAmount = f;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
        layer.setAlpha(1.0f - this.dimAmount);
        return Unit.INSTANCE;
    }
}
