/*
 * Fetches one Xtream catalogue for an account, passing each item to the listener: kind 0 live
 * streams, kind 1 VOD, any other kind the series list. The client's result is returned unchanged.
 */
package unnamed

import tv.solvirio.core.network.xtream.XtreamCredentials
import unnamed.PlaylistConfig as XtreamAccount

class StreamListLoader(
    private val kind: Int,
    private val provider: XtreamCategoryMapper,
    private val credentials: XtreamCredentials,
    private val xtreamSource: XtreamAccount,
) {
    suspend operator fun invoke(listener: StreamListListener): Any? =
        when (kind) {
            0 -> provider.client.liveStreams(credentials, xtreamSource.userAgent, onItem = listener)
            1 -> provider.client.vodStreams(credentials, xtreamSource.userAgent, onItem = listener)
            else -> provider.client.seriesList(credentials, xtreamSource.userAgent, onItem = listener)
        }
}
