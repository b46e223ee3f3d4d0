package unnamed

/** Ends a sync step with the [error] the user is shown; the sync reports it as its failure. */
class SyncException(@JvmField val error: ErrorResult) : RuntimeException(error.displayMessage())
