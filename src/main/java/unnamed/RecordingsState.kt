package unnamed

/**
 * The recordings list (showRecordingsList): scheduled recordings soonest first, the ones
 * recording now, and the finished ones (completed, failed or cancelled) newest first, with the
 * bytes the finished ones take on disk.
 */
data class RecordingsState(
    val upcoming: List<Recording> = emptyList(),
    val active: List<Recording> = emptyList(),
    val finished: List<Recording> = emptyList(),
    val finishedBytes: Long = 0L,
)
