package unnamed

/**
 * A part of one source's import whose completion is recorded on its own (sync marks such as
 * "shrink:<sourceId>:<name>" and SectionSyncManager's "section:<sourceId>:<name>"), so an interrupted run resumes after it.
 */
enum class ImportPhase {
    CHANNELS,
    MOVIES,
    SERIES,
    PLAYLIST,
}
