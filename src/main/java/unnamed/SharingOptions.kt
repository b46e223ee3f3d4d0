package unnamed

import kotlin.coroutines.Continuation

/**
 * CoroutineStateHolder's combine step: all recordings (newest first) and the scheduled or running
 * ones (soonest first) give the recordings list. [arity] and [completion] are the compiled
 * lambda's; [kind] is the merged class's case, and this combine is its only one.
 */
class SharingOptions(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (List<Recording>, List<Recording>) -> RecordingsState {
    override suspend fun invoke(all: List<Recording>, pending: List<Recording>): RecordingsState {
        val finished = all.filter { it.state != RecordingState.SCHEDULED && it.state != RecordingState.RECORDING }
        return RecordingsState(
            upcoming = pending.filter { it.state == RecordingState.SCHEDULED },
            active = pending.filter { it.state == RecordingState.RECORDING },
            finished = finished,
            finishedBytes = finished.sumOf { it.fileSizeBytes },
        )
    }
}
