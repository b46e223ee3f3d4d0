package unnamed;

import android.graphics.Rect;

/**
 * Four-argument lambda that reports a Rect to the owner's callback under the fixed index given at
 * construction.
 */
public final class RectFunction extends ArityLambda implements ComposableContent {
    public final BoundsOwner owner;
    public final int index;

    public RectFunction(BoundsOwner m, int i) {
        super(4);
        this.owner = m;
        this.index = i;
    }

    @Override
    public final Object g(Object leftValue, Object topValue, Object rightValue, Object bottomValue) {
        // Each argument must be a Number or a ClassCastException is thrown. Fractional values are
        // truncated by intValue.
        int left = ((Number) leftValue).intValue();
        int top = ((Number) topValue).intValue();
        int right = ((Number) rightValue).intValue();
        int bottom = ((Number) bottomValue).intValue();
        BoundsCallback callback = this.owner.callback;
        InputSession sessionId = this.owner.session;
        Rect r = new Rect(left, top, right, bottom);
        callback.onBounds(sessionId, this.index, r);
        return UnitValue.INSTANCE;
    }
}
