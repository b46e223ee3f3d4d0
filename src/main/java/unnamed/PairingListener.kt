package unnamed

import android.net.ConnectivityManager
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.solvirio.core.remote.PairingServer

/**
 * The pairing server's listening coroutine: label 8 of the R8-merged PairingCoroutine, split into
 * its own class so that the server does not need the classes of that class's other labels
 * (PairingCoroutine stays out of the build; its sequence helpers are written here as the Kotlin
 * sequence calls they were). It finds the address to publish, binds the first free port of
 * 8749-8753, publishes the console's address and PIN, and accepts connections until cancelled,
 * each answered in its own coroutine.
 */
class PairingListener(private val server: PairingServer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A host set for runs and tests (PairingServer.host) is used as it is, without looking at
        // the network. Any missing step (no manager, no active network, no link properties) or
        // exception ends the lookup with a null address.
        var lanIp: String? = server.host
        if (lanIp == null) {
            lanIp = runCatching {
                val connectivityManager = server.context.getSystemService(ConnectivityManager::class.java)
                    ?: return@runCatching null
                val activeNetwork = connectivityManager.activeNetwork ?: return@runCatching null
                val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
                    ?: return@runCatching null
                linkProperties.linkAddresses.asSequence()
                    .map { it.address }
                    .filterIsInstance<Inet4Address>()
                    .firstOrNull { !it.isLoopbackAddress && it.isSiteLocalAddress }
                    ?.hostAddress
            }.getOrNull()
        }
        // fall back to scanning all network interfaces
        if (lanIp == null) {
            lanIp = runCatching {
                Collections.list(NetworkInterface.getNetworkInterfaces()).asSequence()
                    // An interface qualifies only when it is up, not loopback and not virtual.
                    .filter { it.isUp && !it.isLoopback && !it.isVirtual }
                    .flatMap { Collections.list(it.inetAddresses).asSequence() }
                    .filterIsInstance<Inet4Address>()
                    .firstOrNull { it.isSiteLocalAddress }
                    ?.hostAddress
            }.getOrNull()
        }
        if (lanIp == null) {
            // Reached only when neither the active network nor the interface scan yields a
            // site-local IPv4 address.
            server.state.value = PairingState(
                false, false, null, null, 0,
                "This device is not on a network. Connect to Wi-Fi or Ethernet first.",
            )
            return
        }
        // try ports 8749..8753 in order
        var serverSocket: ServerSocket? = null
        var counter = 0
        while (counter < 5) {
            // counter is the offset from 8749, so counter 4 tries 8753. A port whose setup throws
            // is skipped like an occupied one. With a host set, only that address is bound.
            serverSocket = runCatching {
                val candidateSocket = ServerSocket(
                    counter + 8749, 50, if (server.host != null) InetAddress.getByName(server.host) else null,
                )
                candidateSocket.reuseAddress = true
                // The one-second accept timeout makes the loop recheck isActive at least once a
                // second, so cancellation ends it promptly.
                candidateSocket.soTimeout = 1000
                candidateSocket
            }.getOrNull()
            if (serverSocket != null) break
            counter++
        }
        if (serverSocket == null) {
            server.state.value = PairingState(false, false, null, null, 0, "No free port in the range 8749\u20138753.")
            return
        }
        // The server holds the socket only while listening; it is cleared after closing.
        server.serverSocket = serverSocket
        val url = "http://" + lanIp + ":" + serverSocket.localPort
        server.state.value = PairingState(true, false, url, server.pinGate.pin, 0, null)
        AppLogger.log(LogLevel.INFO, "[pairing] listening on " + lanIp + ":" + serverSocket.localPort, null)
        while (scope.isActive) {
            val socket: Socket
            try {
                socket = serverSocket.accept()
            } catch (e: SocketTimeoutException) {
                // A timeout only means no client connected that second.
                continue
            } catch (e: IOException) {
                // Other I/O errors end the loop, and they are logged only if the scope is still
                // active.
                if (scope.isActive) {
                    AppLogger.log(LogLevel.WARN, "[pairing] accept failed", e)
                }
                break
            }
            // Each connection is handled in its own coroutine on the server's dispatcher, so a
            // slow client does not hold up accept.
            scope.launch(server.dispatcher, block = PairingCoroutineBody(server, socket, null, 13))
        }
        // Close failures are ignored, and the reference is cleared either way.
        try {
            serverSocket.close()
        } catch (e: Throwable) {
        }
        server.serverSocket = null
    }
}
