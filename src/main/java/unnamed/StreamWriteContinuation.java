/*
 * Saves recordVariant's local state across suspension: the stream, session, buffer, length,
 * offset, writer, chunk and seen set. invokeSuspend stores the resumed value and sets the sign bit
 * of label to mark a resumption. It then calls recordVariant again with null and 0L for the other
 * arguments and this continuation last.
 */
package unnamed;

import java.io.OutputStream;
import java.util.LinkedHashSet;

// Resume continuation for PlaylistRecorder.recordVariant
public final class StreamWriteContinuation extends ContinuationBase {
	public final PlaylistRecorder owner;
    public Object result;
    public int label;
    public OutputStream output;
    public SessionState session;
    public qw0 buffer;
    public long length;
    public long offset;
    public RecordingNotifier writer;
    public ChunkInfo chunk;
    public LinkedHashSet seen;

    public StreamWriteContinuation(PlaylistRecorder owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.recordVariant(null, null, 0L, null, this);
    }
}
