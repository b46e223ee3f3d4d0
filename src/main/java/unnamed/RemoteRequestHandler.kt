/*
 * Executes an HttpRequestData by rebuilding its URL, method, body and headers as an outgoing
 * request, suspending until the call factory yields a response, and returning it paired with the
 * original request.
 */
package unnamed

class RemoteRequestHandler(
    val client: CallFactory
) : RequestExecutor {

    override suspend fun execute(request: HttpRequestData): RemoteResult {
        val builder = OutgoingRequestBuilder(6)

        builder.setUrl(request.url)
        builder.setMethod(request.method, request.body)

        for (header in request.headers) {
            builder.addHeader(header.name, header.value)
        }

        val outgoing = OutgoingRequest(builder)

        val response = NetworkCalls.awaitFlowValue(client, outgoing)

        return RemoteResult(request, response)
    }
}
