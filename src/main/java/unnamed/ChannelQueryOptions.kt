package unnamed

/** What the channel list queries depend on: whether junk channels show, and the collapse flags. */
data class ChannelQueryOptions(val showJunk: Boolean, val collapse: CollapseFlags)
