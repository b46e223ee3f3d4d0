/*
 * Edit command that deletes a number of code points before the selection start and after the
 * selection end, counting a surrogate pair as one code point. The constructor rejects negative
 * lengths, and edit turns both code-point counts into char counts before deleting.
 */
package unnamed;

public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {

    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(
            final int lengthBeforeCursor,
            int lengthAfterCursor
    ) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Both lengths must be non-negative; zero is allowed and deletes nothing on that side.
        if ((lengthBeforeCursor >= 0 && lengthAfterCursor >= 0 ? 1 : 0) == 0) {
            Validation.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void edit(EditingBuffer editingBuffer) {
        int codePointBeforeStart = 0;
        // Each pass adds one char, or two when the chars just before the current boundary form a
        // high-low surrogate pair; once the count would reach selectionStart it is clamped to
        // selectionStart, so deletion never runs past the buffer start. With selectionStart 5 and
        // a pair at chars 3 and 4, one code point gives a count of 2.
        for (int i = 0; i < lengthBeforeCursor; i++) {
            int i2 = codePointBeforeStart + 1;
            if (editingBuffer.selectionStart <= i2) {
                codePointBeforeStart = editingBuffer.selectionStart;
                break;
            }
            codePointBeforeStart = (Character.isHighSurrogate(editingBuffer.charAt((editingBuffer.selectionStart - i2) - 1)) && Character.isLowSurrogate(editingBuffer.charAt(editingBuffer.selectionStart - i2))) ? codePointBeforeStart + 2 : i2;
        }
        int codePointAfterEnd = 0;
        // The same walk runs forward from selectionEnd, clamped to the chars left in the text, so
        // a count of 3 with only 2 plain chars after the selection deletes those 2.
        for (int i3 = 0; i3 < lengthAfterCursor; i3++) {
            int i4 = codePointAfterEnd + 1;
            if (editingBuffer.selectionEnd + i4 >= editingBuffer.text.length()) {
                codePointAfterEnd = editingBuffer.text.length() - editingBuffer.selectionEnd;
                break;
            }
            codePointAfterEnd = (Character.isHighSurrogate(editingBuffer.charAt((editingBuffer.selectionEnd + i4) - 1)) && Character.isLowSurrogate(editingBuffer.charAt(editingBuffer.selectionEnd + i4))) ? codePointAfterEnd + 2 : i4;
        }
        // The range after the cursor is deleted first. i6 is read afterwards, so it reflects
        // whatever that call did to selectionStart.
        int i5 = editingBuffer.selectionEnd;
        editingBuffer.delete(i5, codePointAfterEnd + i5);
        int i6 = editingBuffer.selectionStart;
        editingBuffer.delete(i6 - codePointBeforeStart, i6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand deleteSurroundingTextInCodePointsCommand = (DeleteSurroundingTextInCodePointsCommand) obj;
        return lengthBeforeCursor == deleteSurroundingTextInCodePointsCommand.lengthBeforeCursor && lengthAfterCursor == deleteSurroundingTextInCodePointsCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Combines both lengths, so (1, 2) hashes to 33, consistent with equals, which compares
        // only these two fields.
        return (lengthBeforeCursor * 31) + lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return LayoutUtils.appendIntChar(sb, lengthAfterCursor, ')');
    }
}
