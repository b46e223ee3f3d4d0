/*
 * Steps a cursor through text by positions that do not split characters, using the paint's
 * getTextRunCursor over the whole string with the context marked left-to-right.
 */
package unnamed;

import android.text.TextPaint;

public final class TextRunCursor extends AbstractComposeDecoder {

    public final CharSequence text;

    public final TextPaint paint;

    public TextRunCursor(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    // cursor option 0 is Paint.CURSOR_AFTER
    @Override
    public final int nextOffset(int offset) {
        CharSequence charSequence = this.text;
        // The context always spans 0 to length, so each position is judged against the full text
        // rather than a slice.
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 0);
    }

    // cursor option 2 is Paint.CURSOR_BEFORE
    @Override
    public final int previousOffset(int offset) {
        CharSequence charSequence = this.text;
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 2);
    }
}
