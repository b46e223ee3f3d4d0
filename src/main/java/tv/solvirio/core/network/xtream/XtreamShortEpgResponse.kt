package tv.solvirio.core.network.xtream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of get_short_epg. A missing list decodes as empty.
 */
@Serializable
data class XtreamShortEpgResponse(
    @SerialName("epg_listings") val listings: List<XtreamEpgListing> = emptyList(),
)
