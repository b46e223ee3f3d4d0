/*
 * Finds line ranges in the text for moving by line. nextLineRange skips newlines forward from the
 * offset and extends to the next line end; previousLineRange skips newlines backward and returns
 * from the start of that line to the offset. Both return null for empty text or at the ends of the
 * text, and the ranges come from getRange. For "ab\ncd", nextLineRange(0) gives the range 0 to 2
 * and previousLineRange(5) gives 3 to 5.
 */
package unnamed;

public final class TextLineRanges extends TextRangeFinder {

    public static final TextLineRangesCompanion Companion = new TextLineRangesCompanion();
    public static TextLineRanges instance = null;

    @Override
    public final int[] previousLineRange(int offset) {
        int length = getText().length();
        if (length > 0 && offset > 0) {
            if (offset > length) {
                // Offsets past the end are clamped to the text length.
                offset = length;
            }
            while (offset > 0 && getText().charAt(offset - 1) == '\n' && !isLineEnd(offset)) {
                offset--;
            }
            if (offset <= 0) {
                return null;
            }
            int start = offset - 1;
            while (start > 0 && (getText().charAt(start) == '\n' || (start != 0 && getText().charAt(start - 1) != '\n'))) {
                start--;
            }
            return getRange(start, offset);
        }
        return null;
    }

    // True when the offset sits right after the last character of a line.
    public final boolean isLineEnd(int offset) {
        return offset > 0 && getText().charAt(offset - 1) != '\n' && (offset == getText().length() || getText().charAt(offset) == '\n');
    }

    @Override
    public final int[] nextLineRange(int offset) {
        int length = getText().length();
        if (length <= 0 || offset >= length) {
            return null;
        }
        // Negative offsets start from 0.
        if (offset < 0) {
            offset = 0;
        }
        while (offset < length && getText().charAt(offset) == '\n' && (getText().charAt(offset) == '\n' || (offset != 0 && getText().charAt(offset - 1) != '\n'))) {
            offset++;
        }
        if (offset >= length) {
            return null;
        }
        int end = offset + 1;
        // The range ends at the first offset where isLineEnd holds, or at the text length.
        while (end < length && !isLineEnd(end)) {
            end++;
        }
        return getRange(offset, end);
    }
}
