/*
 * Frames each write as one HTTP/1.1 chunk on the exchange's buffered sink: hex length, CRLF, the
 * bytes, CRLF. close writes the terminating zero-length chunk, flushes, detaches the forwarding
 * timeout and sets the exchange state to 3. After close, write fails and flush does nothing.
 */
package unnamed;

/** Writes an HTTP body using chunked transfer encoding. */
public final class ChunkedSink implements WritableSink {

    public final Exchange exchange;
    public boolean closed;

    public final ForwardingTimeout timeout;

    @Override public final void write(long bytes, Buffer source) {
        if (!closed) {
            // A zero-length chunk would be read as the end of the body, so empty writes are
            // skipped.
            if (bytes == 0L) return;

            final RealBufferedSink sink = (RealBufferedSink) exchange.codec.sink;
            if (!sink.closed) {
                // The chunk size is written in hex, so 255 bytes get the header ff.
                sink.buffer.writeHexLong(bytes);
                sink.emit();

                sink.writeUtf8("\r\n");
                sink.write(bytes, source);

                sink.writeUtf8("\r\n");
                return;
            }
            StateChecks.fail("closed");
            return;
        }
        StateChecks.fail("closed");
    }

    /** Prevent further writes. */
    @Override public final synchronized void close() {
        if (closed) return;
        closed = true;

        ((RealBufferedSink) exchange.codec.sink).writeUtf8("0\r\n\r\n");
        ((RealBufferedSink) exchange.codec.sink).flush();

        // Detach the timeout from the underlying sink.
        ForwardingTimeout timeout = this.timeout;
        Timeout oldDelegate = timeout.delegate;
        // Swapping in Timeout.NONE before clearing the old delegate means later timeout calls no
        // longer reach the underlying sink.
        timeout.delegate = Timeout.NONE;
        oldDelegate.clearDeadline();
        oldDelegate.clearTimeout();

        exchange.state = 3;
    }

    @Override public final synchronized void flush() {
        if (closed) {
            return;
        }
        ((RealBufferedSink) exchange.codec.sink).flush();
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    public ChunkedSink(Exchange exchange) {

        this.exchange = exchange;

        // Wraps the raw sink's timeout, so close can later detach it.
        this.timeout = new ForwardingTimeout(((RealBufferedSink) exchange.codec.sink).sink.timeout());
    }

}
