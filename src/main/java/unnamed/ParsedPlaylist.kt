package unnamed

import okio.BufferedSource

/**
 * A downloaded playlist body, already unzipped when it was gzip, with the validators to send on the
 * next download (null where the server gave none).
 */
class ParsedPlaylist(
    @JvmField val source: BufferedSource,
    @JvmField val etag: String?,
    @JvmField val lastModified: String?,
)
