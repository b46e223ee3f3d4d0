package unnamed

/** A sync job that failed as a whole (a finished run as the sync screens read it): the [message] shown to the user and the server's [detail]. */
data class FailureResult(val message: String, val detail: String?) : SyncFilter
