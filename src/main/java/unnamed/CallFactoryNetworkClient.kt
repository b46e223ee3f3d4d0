/*
 * Wraps an HttpClient in a class whose equality, hash and string form all come from that client,
 * and runs one call as a suspending operation. runCall turns the call scope into a request and
 * enqueues it. It then suspends until the callback resumes it with the response, passes the
 * wrapped response to the block and closes the response afterwards, whether the block returns or
 * throws.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine

class CallFactoryNetworkClient(val callFactory: HttpClient) {
    override fun equals(other: Any?): Boolean {
        if (other is CallFactoryNetworkClient) { val callFactory = other.callFactory; if (this.callFactory == callFactory) return true }; return false
    }

    override fun hashCode() = callFactory.hashCode()

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$callFactory)"
    }

}

suspend fun <T> runCall(callFactory: HttpClient, call: CallScope, block: suspend (ResponseSource) -> T): T {
    val request = CoroutineUtils.toRequest(call)
    // The cast requires the factory to be an HttpClientImpl; any other HttpClient fails here with
    // a ClassCastException.
    val pendingCall = PendingCall(callFactory as HttpClientImpl, request)
    // Enqueue the call and suspend until its callback delivers the response
    val closeable: Closeable = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(CancelCallHandler(pendingCall))
        pendingCall.enqueue(CallResultCallback(continuation, 0))
    }
    var throwable: Throwable? = null
    try {
        return block.invoke(CoroutineUtils.wrapResponse(closeable as HttpResponse))
    } catch (e: Throwable) {
        throwable = e
        throw e
    } finally {
        // The block's exception, or null when it returned normally, is passed to closeQuietly
        // together with the response.
        closeQuietly(closeable, throwable)
    }
}
