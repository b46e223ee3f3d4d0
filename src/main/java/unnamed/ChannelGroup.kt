package unnamed

/**
 * The live channels screen state (ScheduleViewModel.stateFlow). Field order is the order
 * MediaItemMapper variant 1 builds it in: the kinds and genres (categories), the selected kind,
 * the channel rows of the selected group and the groups, the selected group id ("__all__",
 * "__favorites__" or a category id), the recordings, the favourite ids, the country filter, the
 * focused channel with its guide, the playlist line, and the clock the state was built at.
 */
class ChannelGroup(
    @JvmField val isLoading: Boolean,
    @JvmField val kinds: List<*>,
    @JvmField val genres: List<*>,
    @JvmField val selectedKind: CategoryKind?,
    @JvmField val items: List<*>,
    @JvmField val groups: List<*>,
    @JvmField val selectedGroupId: String?,
    @JvmField val entries: List<*>,
    @JvmField val sources: List<*>?,
    @JvmField val ids: Set<*>,
    @JvmField val includeFavorites: Boolean,
    @JvmField val languages: List<*>,
    @JvmField val filterActive: Boolean,
    @JvmField val descMap: Map<*, *>,
    @JvmField val channel: Channel2?,
    @JvmField val status: ChannelStatus?,
    @JvmField val schedule: List<*>,
    @JvmField val programme: Programme?,
    @JvmField val selectedPlaylist: String?,
    @JvmField val subscriptionInfo: String?,
    @JvmField val isRecording: Boolean,
    @JvmField val message: String?,
    @JvmField val updatedAt: Long,
)
