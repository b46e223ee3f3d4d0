package unnamed

/** Lifecycle of a recording row; stored in `recordings.state` by its name. */
enum class RecordingState {
    SCHEDULED,
    RECORDING,
    COMPLETED,
    FAILED,
    CANCELLED,
}
