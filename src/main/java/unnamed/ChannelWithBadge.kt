package unnamed

import tv.solvirio.core.database.entity.ChannelEntity

/**
 * A channel row read with the size of its group (variant or event members) beside it.
 */
data class ChannelWithBadge(
    val entity: ChannelEntity,
    val memberCount: Int,
)
