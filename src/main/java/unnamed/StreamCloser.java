/*
 * A deferred task with two unrelated variants, chosen by the constructor used. Variant 0 drops a
 * pushed stream: it skips byteCount bytes from the buffer, sends a CANCEL reset for the stream id,
 * then removes that id from pendingPushes while holding the connection's lock. Variant 1 builds a
 * parse-error message naming the expected token and the text found.
 */
package unnamed;

import java.io.IOException;

public final class StreamCloser implements Action {
    public final int variant;
    public final Object this$0;
    public final int content;
    public final Object source;
    public final int byteCount;

    public StreamCloser(StreamConnection streamConnection, int i, Buffer2 buffer2, int i2, boolean z) {
        this.variant = 0;
        this.this$0 = streamConnection;
        this.content = i;
        this.source = buffer2;
        this.byteCount = i2;
    }

    public StreamCloser(TokenMatcher tokenMatcher, CharSequence charSequence, int i, int i2) {
        this.variant = 1;
        this.this$0 = tokenMatcher;
        this.source = charSequence;
        this.content = i;
        this.byteCount = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                StreamConnection streamConnection = (StreamConnection) this.this$0;
                int i3 = this.content;
                Buffer2 buffer2 = (Buffer2) this.source;
                int i4 = this.byteCount;
                try {
                    // discard the pushed data and cancel the stream
                    buffer2.skip(i4);
                    streamConnection.writer.resetStream(i3, ResetCode.CANCEL);
                    synchronized (streamConnection) {
                        streamConnection.pendingPushes.remove(i3);
                    }
                } catch (IOException unused) {
                }
                return Unit.INSTANCE;
            }
            default: {
                TokenMatcher tokenMatcher = (TokenMatcher) this.this$0;
                CharSequence charSequence = (CharSequence) this.source;
                int i5 = this.content;
                int i2 = this.byteCount;
                // The excerpt runs from content through content + byteCount inclusive. Example:
                // content 4 and byteCount 2 give subSequence(4, 7), which is three characters.
                return "Expected " + tokenMatcher.expected + " but got " + charSequence.subSequence(i5, i2 + i5 + 1).toString();
            }
        }
    }
}
