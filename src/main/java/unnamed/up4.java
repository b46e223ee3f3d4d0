/*
 * Text span that, whenever Android updates a TextPaint through it, passes that paint and the float
 * i to jw5.s0 and sets the paint's shader to the current value of k; UpdateAppearance marks it as
 * affecting appearance only.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class up4 extends CharacterStyle implements UpdateAppearance {
    public final tp4 h;
    public final float i;
    public final ak3 j;
    public final j01 k;

    public up4(tp4 h, float i) {
        this.h = h;
        this.i = i;
        ls4.Companion.getClass();
        this.j = iv1.U(new ls4(9205357640488583168L));
        this.k = uu4.b(new q03(26, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        jw5.s0(paint, this.i);
        paint.setShader((Shader) this.k.getValue());
    }
}
