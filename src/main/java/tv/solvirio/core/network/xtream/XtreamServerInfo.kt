package tv.solvirio.core.network.xtream

import kotlinx.serialization.Serializable

/**
 * The server_info part of the login answer. Only the address is read.
 */
@Serializable
data class XtreamServerInfo(
    @Serializable(with = FlexibleStringSerializer::class) val url: String? = null,
)
