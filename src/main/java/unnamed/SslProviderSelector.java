/*
 * Picks ProviderSocketAdapter for an SSL socket only when that provider is supported and the
 * adapter recognises the socket; create always returns a new adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslProviderSelector implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        ProviderSocketAdapter.Companion.getClass();
        boolean supported = ProviderSocketAdapter.isSupported;
        // Short-circuits, so no adapter is built when the provider is unsupported.
        return supported && new ProviderSocketAdapter().matchesSocket(socket);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new ProviderSocketAdapter();
    }
}
