/*
 * A leading-margin span that reserves no indent. When it draws the margin of an ellipsized last
 * line, it shifts the canvas sideways by the two paddings that LayoutPaddingUtils measures for
 * that line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) { return 0; }

    // Shifts the last line by its measured padding when that line is ellipsized.
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
                                        int top, int baseline, int bottom,
                                        CharSequence text, int start, int end,
                                        boolean first, Layout layout) {
        // There is nothing to measure without a layout and a paint. The later early returns also
        // skip lines other than the last, lines with no ellipsis, and a total shift of zero.
        if (layout == null || paint == null) return;
        int line = layout.getLineForOffset(start);
        if (line != layout.getLineCount() - 1) return;
        ThreadLocal threadLocal = LayoutCache.cache;
        if (layout.getEllipsisCount(line) <= 0) return;
        float right = LayoutPaddingUtils.leadingPadding(layout, line, paint);
        float extraWidth = LayoutPaddingUtils.trailingPadding(layout, line, paint);
        float drawStart = right + extraWidth;
        if (drawStart == 0.0f) return;
        canvas.translate(drawStart, 0.0f);
    }
}
