package unnamed

import java.net.Socket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.remote.PairingServer

/**
 * The coroutine launched for each connection the pairing server accepts (kind 13): the server
 * answers the request on that socket and closes it.
 */
class PairingCoroutineBody(
    private val server: PairingServer,
    private val socket: Socket,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        server.serve(socket)
    }
}
