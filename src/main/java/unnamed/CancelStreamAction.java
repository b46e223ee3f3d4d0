/*
 * Runs one of three stream actions on a connection, chosen by mode. Modes 0 and 2 write a CANCEL
 * reset for streamId through the connection's writer and then remove streamId from
 * pendingRequests. Mode 1 only removes the pendingRequests entry. Every removal holds the
 * connection's monitor, and every call returns Unit. The four-argument constructor with a list and
 * a boolean always sets mode 2. The other constructor takes the mode directly.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelStreamAction implements Action {
    public final StreamConnection connection;

    public final int streamId;

    public final int mode;

    private final Object cancelStreamRequest() {
        StreamConnection connection = this.connection;
        int streamId = this.streamId;
        // This throws NullPointerException when observer is null, before any reset is written.
        connection.observer.getClass();

        try {
            if (false) {
                throw (IOException) null;
            } else {
                connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                // The connection monitor guards pendingRequests here, and removeStreamEntry takes
                // the same lock.
                synchronized (connection) {
                    connection.pendingRequests.remove(streamId);
                }
            }
        } catch (IOException ignored) {
        }

        return Unit.INSTANCE;
    }

    private final Object removeStreamEntry() {
        Unit unit = Unit.INSTANCE;
        final StreamConnection connection = this.connection;
        final int streamId = this.streamId;
        connection.observer.getClass();

        synchronized (connection) {
            connection.pendingRequests.remove(streamId);
            return unit;
        }
    }

    @Override
    public final Object invoke() {
        // Mode 2 and any value outside 0 and 1 take the default branch, which does the same
        // reset-and-remove steps as mode 0.
        switch (mode) {
            case 0:
                return this.cancelStreamRequest();
            case 1:
                return removeStreamEntry();
            default:
                Unit unit = Unit.INSTANCE;
                final StreamConnection connection = this.connection;
                final int streamId = this.streamId;
                connection.observer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    } else {
                        connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
                        synchronized (connection) {
                            connection.pendingRequests.remove(streamId);
                        }
                    }
                } catch (IOException ignored) {
                }

                return unit;
        }
    }

    public CancelStreamAction(StreamConnection connection, int streamId, List requestHeaders, boolean outFinished) {
        mode = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    public CancelStreamAction(StreamConnection connection, int streamId, Object extra, int mode) {
        this.mode = mode;
        this.connection = connection;
        this.streamId = streamId;
    }
}
