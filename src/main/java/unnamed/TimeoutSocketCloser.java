/*
 * Handles a timeout by closing the wrapped socket and logging any failure to close instead of
 * throwing it. It also builds SocketTimeoutException instances for callers to throw.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TimeoutSocketCloser extends TimeoutBase {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void cancel() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            SocketLogger.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (AssertionError error) {
            // An AssertionError that SocketLogger.isAndroidError does not recognise is rethrown.
            // Recognised ones are logged like ordinary exceptions.
            if (!SocketLogger.isAndroidError(error)) {
                throw error;
            }
            Logger logger = SocketLogger.LOGGER;
            logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) error);
        }
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With a null cause, the exception is returned with no cause set.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
