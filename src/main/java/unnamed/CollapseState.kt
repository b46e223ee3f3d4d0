package unnamed

/** What the channel list queries depend on (PlaylistSyncStep case 0): whether junk channels show, and the collapse flags. */
data class CollapseState(val showJunk: Boolean, val collapse: CollapseFlags)
