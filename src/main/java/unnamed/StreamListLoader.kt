package unnamed

import tv.solvirio.core.network.xtream.XtreamCredentials

class StreamListLoader(
    private val kind: Int,
    private val provider: XtreamCategoryMapper,
    private val credentials: XtreamCredentials,
    private val xtreamSource: XtreamAccount,
) {
    /**
     * Kind 0 loads live streams and 1 loads VOD. Any other value loads the series list.
     */
    suspend operator fun invoke(listener: StreamListListener): Any? =
        when (kind) {
            0 -> provider.api.liveStreams(credentials, xtreamSource.userAgent, listener = listener)
            1 -> provider.api.vodStreams(credentials, xtreamSource.userAgent, listener = listener)
            else -> provider.api.seriesList(credentials, xtreamSource.userAgent, listener = listener)
        }
}
