package unnamed

/** The step a source import or the index build is at, as the sync progress shows it. */
enum class ImportStage {
    CONNECTING,
    AUTHENTICATING,
    CATEGORIES,
    CHANNELS,
    MOVIES,
    SERIES,
    EPG,
    INDEXING,
}
