/*
 * Edit command that inserts text into an EditingBuffer, replacing the active composition or else
 * the selection. It then places a collapsed cursor relative to the inserted text.
 */
package unnamed;

public final class CommitTextCommand implements EditOperation {

    public final AnnotatedString annotatedText;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new AnnotatedString(text), newCursorPosition);
    }

    public CommitTextCommand(AnnotatedString annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int start = buffer.compositionStart;
        // A compositionStart of -1 means no composition, so the selection range is replaced
        // instead.
        if (start != -1) {
            buffer.replace(start, buffer.compositionEnd, this.annotatedText.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, this.annotatedText.text);
        }
        // A base of -1 is kept when the selection is not collapsed after the replacement.
        int cursor = -1;
        if (buffer.selectionStart == buffer.selectionEnd) {
            cursor = buffer.selectionEnd;
        }
        int textLength = this.annotatedText.text.length();
        // A positive position counts from the end of the insert, and zero or a negative position
        // counts from its start. With "abc" and a collapsed cursor at 5, position 1 gives 5,
        // position 2 gives 6, and position 0 gives 2.
        cursor = (newCursorPosition > 0) ? cursor + newCursorPosition - 1 : cursor + newCursorPosition - textLength;
        cursor = CursorUtil.clampIndex(cursor, 0, buffer.gapBuffer.getLength());
        buffer.setSelection(cursor, cursor);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommitTextCommand)) {
            return false;
        }
        // Only the plain text is compared, so commands differing only in annotations are equal;
        // hashCode matches this.
        if (!Intrinsics.equalsNullable(this.annotatedText.text, ((CommitTextCommand) o).annotatedText.text)) {
            return false;
        }
        return this.newCursorPosition == ((CommitTextCommand) o).newCursorPosition;
    }

    @Override
    public final int hashCode() {
        int i = this.annotatedText.text.hashCode();
        return this.newCursorPosition + (i * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder("CommitTextCommand(text='").append(this.annotatedText.text).append("', newCursorPosition=");
        sbAppend.append(this.newCursorPosition);
        sbAppend.append(')');
        return sbAppend.toString();
    }
}
