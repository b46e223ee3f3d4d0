package unnamed

/**
 * A deferred read for [LruCacheWrapper]; [kind] selects what is read from [owner]. Kind 28: the
 * app's version code from SyncMarkChecker's fingerprint source.
 */
class VersionLoader(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        28 -> (owner as SyncMarkChecker).fingerprint.versionCode()
        else -> throw IllegalStateException("VersionLoader kind $kind")
    }
}
