/*
 * Holds the decoded reply to a single VOD info request: an optional info block and the movie's
 * stream entry from "movie_data", both null when their keys are absent.
 */
package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class XtreamVodInfoResponse(
    val info: XtreamVodInfo? = null,
    @SerialName("movie_data")
    val movieData: XtreamVodStream? = null
)
