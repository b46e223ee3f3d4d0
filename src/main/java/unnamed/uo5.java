/*
 * Subclass of x61 built from a Context whose dispatchDraw and dispatchGetDisplayList overrides
 * have empty bodies, so neither does any work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class uo5 extends x61 {
    public uo5(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
