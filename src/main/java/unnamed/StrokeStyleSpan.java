/*
 * Text span that applies a jw5 draw style to a TextPaint whenever text is drawn. The ni1.B style
 * switches the paint to fill; an e25 style switches it to stroke and copies its width, miter, join
 * and cap. Any other style raises the no-match error, and a null paint is ignored.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final jw5 style;

    public StrokeStyleSpan(jw5 style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        if (tp != null) {
            jw5 style = this.style;
            if (o92.m(style, ni1.B)) {
                tp.setStyle(Paint.Style.FILL);
            } else if (style instanceof e25) {
                tp.setStyle(Paint.Style.STROKE);
                e25 stroke = (e25) style;
                tp.setStrokeWidth(stroke.B);
                tp.setStrokeMiter(stroke.C);
                Paint.Join join;
                // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code falls
                // back to miter; for example, E = 2 gives BEVEL.
                switch (stroke.E) {
                    case 0:
                        join = Paint.Join.MITER;
                        break;
                    case 1:
                        join = Paint.Join.ROUND;
                        break;
                    case 2:
                        join = Paint.Join.BEVEL;
                        break;
                    default:
                        join = Paint.Join.MITER;
                }

                tp.setStrokeJoin(join);
                Paint.Cap cap;
                // Cap codes 0, 1 and 2 map to butt, round and square, with butt as the fallback,
                // so D = 5 gives BUTT.
                switch (stroke.D) {
                    case 0:
                        cap = Paint.Cap.BUTT;
                        break;
                    case 1:
                        cap = Paint.Cap.ROUND;
                        break;
                    case 2:
                        cap = Paint.Cap.SQUARE;
                        break;
                    default:
                        cap = Paint.Cap.BUTT;
                }

                tp.setStrokeCap(cap);
                // Any path effect left on the paint is cleared, so the stroke draws as a plain
                // outline.
                tp.setPathEffect(null);
            } else {
                MediaCallbackAdapter.throwNoWhenBranchMatched();
            }
        }

    }
}
