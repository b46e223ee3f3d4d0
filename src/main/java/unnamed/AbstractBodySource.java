/*
 * Reads a body through the codec's buffered source and, on an IOException, marks the connection
 * failed and closes the body before rethrowing. Timeouts go through a forwarder that wraps the
 * upstream source's timeout. closeSource detaches that forwarder and moves the codec from state 5
 * to 6. When trailing headers are non-empty and the client has a header receiver, closeSource also
 * hands them over with the downstream endpoint.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractBodySource implements SourceWrapper {
    public boolean closed;
    public final Endpoint downstream;
    public final TimeoutForwarder timeout;
    public final ConnectionCodec owner;

    public AbstractBodySource(ConnectionCodec owner, Endpoint downstream) {
        this.owner = owner;
        this.downstream = downstream;
        // The forwarder wraps the upstream timeout so closeSource can later swap its delegate out
        // without touching the upstream source itself.
        this.timeout = new TimeoutForwarder(((BufferedInput) owner.streams.source).upstream.timeout());
    }

    @Override // unnamed.SourceWrapper
    public long read(long byteCount, Buffer2 sink) {
        ConnectionCodec codec = this.owner;
        try {
            return ((BufferedInput) codec.streams.source).read(byteCount, sink);
        } catch (Throwable e) {
            // The delegate can throw IOException without declaring it
            if (e instanceof IOException) {
                // The connection is marked failed before the body is closed, so the close sees a
                // failed connection. The fallback header set stands in for trailers that were
                // never read.
                codec.connection.markFailed();
                closeSource(ConnectionCodec.FALLBACK_HEADERS);
            }
            // sneakyThrow rethrows the original throwable unchanged, checked or not. The throw
            // here only satisfies the compiler, since sneakyThrow never returns.
            throw AbstractBodySource.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override // unnamed.SourceWrapper
    public final TimeoutPolicy timeout() {
        return this.timeout;
    }

    public final void closeSource(HeaderSet headers) {
        ConnectionCodec codec = this.owner;
        int state = codec.state;
        // State 6 means already finished; only state 5 may move to it
        if (state != 6) {
            if (state != 5) {
                StateChecks.fail(codec.state, "state: ");
                return;
            }
            // The delegate is replaced with NONE before the old policy's deadline and timeout are
            // cleared, so later timeout calls no longer reach the upstream.
            TimeoutForwarder forwarder = this.timeout;
            TimeoutPolicy previous = forwarder.delegate;
            forwarder.delegate = TimeoutPolicy.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            codec.state = 6;
            // Empty header sets are never delivered.
            if (headers.size() > 0) {
                ClientConfig client = codec.client;
                if (client != null) {
                    HeaderReceiver receiver = client.headerReceiver;
                    if (receiver != null) {
                        HeaderDispatch.deliver(receiver, this.downstream, headers);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
