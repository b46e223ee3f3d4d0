package unnamed

/**
 * The live channels screen state (ScheduleViewModel.stateFlow). Field order is the order
 * MediaItemMapper variant 1 builds it in: the kinds and genres (categories), the selected kind,
 * the channel rows of the selected group and the groups, the selected group id ("__all__",
 * "__favorites__" or a category id), the recordings, the favourite ids, the country filter, the
 * focused channel with its guide, the last channel, and the clock the state was built at.
 *
 * The release's builder names three of them otherwise (MediaItemMapper variant 1: languages,
 * selectedPlaylist/subscriptionInfo, isRecording); what they hold is what its flows feed them:
 * [countries] the country chips of the live channels (MultiStepSuspendFn case 2, SidecarInfo's
 * countries: one [CountryChip] per country with channels, the kept ones selected, empty with one
 * country or none); [lastChannelName] and [lastChannelId] the last channel watched, offered at the
 * top of the browse list while "Start where you left off" (rememberLastChannel) is on, null
 * otherwise; [showNumbers] the "Show channel numbers" setting (true until read).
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
    @JvmField val countries: List<*>,
    @JvmField val filterActive: Boolean,
    @JvmField val descMap: Map<*, *>,
    @JvmField val channel: Channel2?,
    @JvmField val status: ChannelStatus?,
    @JvmField val schedule: List<*>,
    @JvmField val programme: Programme?,
    @JvmField val lastChannelName: String?,
    @JvmField val lastChannelId: String?,
    @JvmField val showNumbers: Boolean,
    @JvmField val message: String?,
    @JvmField val updatedAt: Long,
)
