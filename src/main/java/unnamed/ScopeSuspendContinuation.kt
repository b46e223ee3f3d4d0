/*
 * Suspend helpers that either run an emitter or read a file request on its context, refusing once
 * the request's scope is closed.
 */
package unnamed

internal suspend fun ScopeSuspendContinuation(emitter: Emitter) {
    emitter.run()
}

internal suspend fun ScopeSuspendContinuation(request: FileReadRequest): Any? {
    if (!request.closed.get()) {
        return CoroutineUtils.runOn(request.context, CaseSuspendLambda(6, null, request));
    }
    error("This scope has already been closed.")
}
