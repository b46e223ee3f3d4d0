package unnamed

/** The channels of the opened variant or event group, best copy first (SidecarInfo.sources). */
data class SourceSet(@JvmField val channels: List<Channel2>)

/** The focused row, its replayable programmes and the focused programme (SidecarInfo.detail). */
data class DetailInfo(@JvmField val status: ChannelStatus?, @JvmField val schedule: List<*>, @JvmField val programme: Programme?)

/** The last channel and the channel-number setting, as the list shows them (SidecarInfo.settings). */
data class PlaylistResult2(@JvmField val lastChannelName: String?, @JvmField val lastChannelId: String?, @JvmField val showNumbers: Boolean)
