/*
 * Carries the suspended state of PlaylistRecorder.recordStream between resumptions. invokeSuspend
 * stores the resumed value, sets the sign bit of label, then calls recordStream again with null
 * and zero arguments and this object as the continuation.
 */
package unnamed;

import java.io.OutputStream;

public final class StreamWriteContinuation2
extends mn0 {
    public int label;
    public final PlaylistRecorder recorder;
    public long offset;
    public Object result;
    public RecordingNotifier notifier;
    public OutputStream output;
    public int length;
    public SessionState session;
    public m84 ref;

    public StreamWriteContinuation2(PlaylistRecorder playlistRecorder, mn0 $completion) {
        super($completion);
        this.recorder = playlistRecorder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordStream(null, null, 0L, null, this);
    }
}
