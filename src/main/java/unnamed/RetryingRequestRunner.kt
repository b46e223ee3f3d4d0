/*
 * Runs a request as a coroutine job and returns Unit. A RetryFailure is swallowed only when its
 * handler is this same runner.
 */
package unnamed

class RetryingRequestRunner {
    val handler: HttpClientHandler = HttpClientHandler(this@RetryingRequestRunner)
    suspend fun execute(request: HttpRequest): Any? {
        try {
            CoroutineUtils.runJob(CoroutineTask(this@RetryingRequestRunner, request, null, 25))
        } catch (e: RetryFailure) {
            // Identity comparison, so failures raised for any other runner still propagate.
            if (e.handler !== this@RetryingRequestRunner) throw e
        }
        return Unit
    }

    companion object
}
