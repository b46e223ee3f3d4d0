/*
 * Applies one SyncRun's status to the import form state as a resumable suspend step: label 0 is
 * the first entry and label 1 the return after completeImport suspends. A failed run sends the
 * form back to DETAILS with its message, a finished run waits for completeImport and then moves to
 * DONE, and any other status is only stored. Each state change is a compareAndSet retry loop.
 */
package unnamed

// ImportFormCollector's SyncRun case (out of the build): the run and its statuses (RunFinished,
// RunFailed, RunProgress), the frame and ImportViewModel.activeRunId are declared nowhere, and the
// view model follows its import through WorkManager instead.
class ImportFormCollectorParked(val owner: ImportViewModel) {

    fun handleProgress(run: SyncRun, continuation: CoroutineContinuation): Any? {
        val owner = this.owner
        val state = owner.state
        val frame: ProgressContinuation
        // A set high bit in label marks a frame being resumed; clearing it reuses that frame,
        // otherwise a new frame wraps the caller.
        if (continuation is ProgressContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ProgressContinuation(this, continuation)
        }
        val result = frame.result
        var status: RunStatus?
        if (frame.label != 0) {
            // Label 1 is the resumption after completeImport; the RunFinished comes from the frame
            // because locals are lost across suspension.
            if (frame.label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            status = frame.finished
            CoroutineUtils.throwOnFailure(result)
        } else {
            CoroutineUtils.throwOnFailure(result)
            // Runs other than the active one, or statuses arriving outside IMPORTING, change
            // nothing.
            if ((state.value as ImportState).step != LoadType.IMPORTING || !CoreUtils.areEqual(run.id, owner.activeRunId)) {
                return UnitValue.INSTANCE
            }
            status = run.status
            if (status !is RunFinished) {
                if (status is RunFailed) {
                    while (true) {
                        val current = state.value
                        val failed = status as RunFailed
                        val message = failed.message
                        // The update is retried until no other write slipped in between the read
                        // and the compareAndSet.
                        if (state.compareAndSet(
                                current,
                                (current as ImportState).copy(step = LoadType.DETAILS, status = failed, busy = false, message = message),
                            )
                        ) {
                            break
                        }
                    }
                    return UnitValue.INSTANCE
                }
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, (current as ImportState).copy(status = status))) {
                        break
                    }
                }
                return UnitValue.INSTANCE
            }
            // Stored before calling completeImport, so a suspended call resumes at label 1 and
            // still ends in DONE.
            frame.finished = status as RunFinished
            frame.label = 1
            val outcome = owner.completeImport(frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        while (true) {
            val current = state.value
            val finished = status as RunFinished
            if (state.compareAndSet(
                    current,
                    (current as ImportState).copy(step = LoadType.DONE, status = finished, busy = false),
                )
            ) {
                break
            }
        }
        return UnitValue.INSTANCE
    }

    // ImportFormCollector.emit, any kind other than 0-2:
    //         else -> return handleProgress(value as SyncRun, continuation)
}
